package com.provider.lib_provider.common_ad.listener;

/**
 * Default bodies of the callback methods: they do nothing.
 */
public final class AdDispatcher {

    /**
     * Private so the class is never instantiated; the methods are static.
     */
    private AdDispatcher() {
    }

    /**
     * The parameter is Object, so any listener type compiles here, and the call does nothing.
     */
    public static void dispatchShow(Object listener) {
    }

    public static void dispatchError(Object listener) {
    }

    public static void dispatchLoaded(Object listener) {
    }

    public static void dispatchSuccess(Object listener) {
    }
}
