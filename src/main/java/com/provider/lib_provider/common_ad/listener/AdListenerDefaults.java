/*
 * Static no-op hooks that accept any Object, so any listener type can be passed in. Each one
 * returns at once without touching its argument.
 */
package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class AdListenerDefaults {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private AdListenerDefaults() {
    }

    public static void onClick(Object listener) {
    }

    public static void onLoaded(Object listener) {
    }

    public static void onClose(Object listener) {
    }

    public static void onError(Object listener) {
    }

    public static void onSuccess(Object listener) {
    }

    public static void onAdRequest(Object listener) {
    }
}
