package com.provider.lib_provider.common_ad.listener;

/**
 * Callback of a reward video.
 */
public interface RewardVideoAdListener extends RewardAdCallback {
}
