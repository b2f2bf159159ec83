package com.provider.lib_provider.common_ad.callback;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class RewardCallbackDefaults {

    /**
     * Private so the class is never instantiated; only the static methods are used.
     */
    private RewardCallbackDefaults() {
    }

    /**
     * Both arguments are ignored, so a null callback causes no error.
     */
    public static void onRewardVerify(AdPlayCallback callback, boolean verify) {
    }

    public static void onShow(AdPlayCallback callback) {
    }
}
