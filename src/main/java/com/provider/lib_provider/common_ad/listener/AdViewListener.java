package com.provider.lib_provider.common_ad.listener;

/**
 * Callback of an ad view in a container.
 */
public interface AdViewListener extends AdLoadListener {

    default void onAdRequest() {
    }

    default void onStatusChanged(boolean delayed, long delayMillis) {
    }

    default void onAdClosed() {
    }
}
