package com.provider.lib_provider.common_ad.listener;

/**
 * Callback of an express ad in a container.
 */
public interface ExpressAdListener extends AdLoadListener {

    /**
     * delayMillis goes with delayed; this default ignores both.
     */
    default void onStatusChanged(boolean delayed, long delayMillis) {
    }

    /**
     * onDismiss and onClose are separate events, and each is empty by default.
     */
    default void onDismiss() {
    }

    default void onClose() {
    }
}
