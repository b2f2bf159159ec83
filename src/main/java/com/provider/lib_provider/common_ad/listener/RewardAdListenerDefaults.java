package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class RewardAdListenerDefaults {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private RewardAdListenerDefaults() {
    }

    /**
     * verify and the listener are ignored; the call has no effect.
     */
    public static void onRewardVerify(RewardAdListener listener, boolean verify) {
    }

    public static void onShow(RewardAdListener listener) {
    }
}
