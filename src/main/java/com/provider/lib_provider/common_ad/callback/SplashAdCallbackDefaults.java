package com.provider.lib_provider.common_ad.callback;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class SplashAdCallbackDefaults {

    /**
     * Private so the class is never instantiated; call the static method directly.
     */
    private SplashAdCallbackDefaults() {
    }

    /**
     * isAdReady is ignored; the call has no effect whether it is true or false.
     */
    public static void onRequested(SplashAdCallback callback, boolean isAdReady) {
    }
}
