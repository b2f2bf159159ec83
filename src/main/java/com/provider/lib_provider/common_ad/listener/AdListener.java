package com.provider.lib_provider.common_ad.listener;

/**
 * Ad callback usable both for an ad in a container and for a reward / full-screen show.
 */
public interface AdListener extends AdLoadListener, RewardAdCallback {

    @Override
    default void onLoaded() {
    }

    @Override
    default void onSuccess() {
    }

    @Override
    default void onClick() {
    }

    @Override
    default void onError() {
    }

    /**
     * The names differ from the inherited onClose, so implementers may need to override both.
     */
    default void onAdClose() {
    }

    default void onAdProgress(boolean delayed, long delayMillis) {
    }

    default void onAdShow() {
    }
}
