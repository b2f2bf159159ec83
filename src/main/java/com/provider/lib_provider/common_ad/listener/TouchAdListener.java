package com.provider.lib_provider.common_ad.listener;

/**
 * Callback of an ad in a container.
 */
public interface TouchAdListener extends AdLoadListener {

    /**
     * delayMillis goes with delayed; this default ignores both.
     */
    default void onProgress(boolean delayed, long delayMillis) {
    }

    default void onClose() {
    }
}
