package com.provider.lib_provider.common_ad.callback;

import com.provider.lib_provider.common_ad.listener.AdStateListener;

/**
 * Events of a played group of reward / full-screen ads.
 */
public interface AdPlayCallback extends AdStateListener {

    /**
     * The default is empty, so click handling is optional for implementers.
     */
    default void onAdClick() {
    }
}
