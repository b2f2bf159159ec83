package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class AdViewListenerDefaults {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private AdViewListenerDefaults() {
    }

    public static void onStatusChanged(AdViewListener listener, boolean delayed, long delayMillis) {
    }

    /**
     * isTouch is passed as a string flag here, not a boolean, and is ignored.
     */
    public static void isTouch(AdViewListener listener, String isTouch) {
    }
}
