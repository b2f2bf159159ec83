package com.provider.lib_provider.common_ad.listener;

import com.provider.lib_provider.common_ad.callback.AdShowListener;

/**
 * Caller's callback of a reward / full-screen show.
 */
public interface RewardAdCallback extends AdShowListener {

    /**
     * An empty default, so implementers need not handle the close.
     */
    default void onClose() {
    }
}
