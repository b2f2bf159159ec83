package com.provider.lib_provider.common_ad.listener;

/**
 * Callback of a flow ad in a container.
 */
public interface FlowAdListener extends AdLoadListener {

    default void onClose() {
    }

    default void onStateChanged(boolean delayed, long delayMillis) {
    }

    default void onDismiss() {
    }

    /**
     * code is a long given with success. This default ignores both of them.
     */
    default void onRenderResult(boolean success, long code) {
    }

    default void onAdClick() {
    }
}
