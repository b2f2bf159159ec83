package com.provider.lib_provider.common_ad.callback;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class AdCallbackDefaults {

    /**
     * The constructor is private, so the class only holds static no-op methods and is never
     * instantiated.
     */
    private AdCallbackDefaults() {
    }

    public static void onAdClick(Object callback) {
    }

    public static void onClick(Object callback) {
    }

    public static void onError(Object callback) {
    }

    public static void onLoaded(Object callback) {
    }

    public static void onSuccess(Object callback) {
    }
}
