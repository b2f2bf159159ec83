package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class RewardDispatcher {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private RewardDispatcher() {
    }

    /**
     * verify and the listener are ignored; the call has no effect.
     */
    public static void dispatchRewardVerify(RewardAdListener listener, boolean verify) {
    }

    public static void dispatchShow(RewardAdListener listener) {
    }
}
