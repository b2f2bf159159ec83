package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class RewardAdCallbacks {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private RewardAdCallbacks() {
    }

    /**
     * verify and the listener are ignored; the call has no effect.
     */
    public static void onRewardVerify(AdListener listener, boolean verify) {
    }

    public static void onShow(AdListener listener) {
    }
}
