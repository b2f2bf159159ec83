package com.provider.lib_provider.common_ad.listener;

/**
 * Callback of a reward video.
 */
public interface RewardAdListener extends RewardAdCallback {

    /**
     * onAdShow and onAdRequest are empty unless an implementer overrides them.
     */
    default void onAdShow() {
    }

    default void onAdRequest() {
    }
}
