package com.provider.lib_provider.common_ad.callback;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class FullScreenAdCallbackDefaults {

    /**
     * The class is not instantiable. Its methods are static no-ops that take the callback as an
     * argument.
     */
    private FullScreenAdCallbackDefaults() {
    }

    public static void onRewardVerify(FullScreenAdCallback callback, boolean verify) {
    }

    public static void onShow(FullScreenAdCallback callback) {
    }
}
