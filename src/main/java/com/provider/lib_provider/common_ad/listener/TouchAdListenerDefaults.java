package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class TouchAdListenerDefaults {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private TouchAdListenerDefaults() {
    }

    /**
     * Like every method here, this ignores its arguments, including a null listener.
     */
    public static void onProgress(TouchAdListener listener, boolean delayed, long delayMillis) {
    }

    public static void onClose(TouchAdListener listener) {
    }

    public static void isTouch(TouchAdListener listener, String isTouch) {
    }
}
