package com.provider.lib_provider.common_ad.callback;

import com.provider.lib_provider.common_ad.listener.RewardAdCallback;

/**
 * Callback of a full-screen ad.
 */
public interface FullScreenAdCallback extends RewardAdCallback {
}
