package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class RewardVideoAdListenerDefaults {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private RewardVideoAdListenerDefaults() {
    }

    /**
     * verify and the listener are ignored, so a null listener is accepted too.
     */
    public static void onRewardVerify(RewardVideoAdListener listener, boolean verify) {
    }

    public static void onShow(RewardVideoAdListener listener) {
    }
}
