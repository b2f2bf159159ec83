package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class AdShowDefaults {

    /**
     * Private so the class is never instantiated; the method is static.
     */
    private AdShowDefaults() {
    }

    /**
     * The parameter is Object and is ignored, so null is harmless.
     */
    public static void onShow(Object listener) {
    }
}
