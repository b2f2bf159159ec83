package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class AdEventDispatcher {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private AdEventDispatcher() {
    }

    public static void dispatchTouch(AdListener listener, String isTouch) {
    }

    public static void dispatchClose(AdListener listener) {
    }

    /**
     * delayed and delayMillis are ignored; no value of either changes anything.
     */
    public static void dispatchProgress(AdListener listener, boolean delayed, long delayMillis) {
    }
}
