package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class AdCallbacks {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private AdCallbacks() {
    }

    /**
     * Each method here ignores its listener, so passing null is harmless.
     */
    public static void onError(AdListener listener) {
    }

    public static void onLoaded(AdListener listener) {
    }

    public static void onClose(AdListener listener) {
    }

    public static void onSuccess(AdListener listener) {
    }
}
