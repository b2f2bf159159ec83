package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class FlowAdListenerDefaults {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private FlowAdListenerDefaults() {
    }

    /**
     * Both values and the listener are ignored, so null is harmless.
     */
    public static void onStateChanged(FlowAdListener listener, boolean delayed, long delayMillis) {
    }

    public static void onDismiss(FlowAdListener listener) {
    }
}
