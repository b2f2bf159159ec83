package com.provider.lib_provider.common_ad.callback;

/**
 * Base of the reward / full-screen ad callbacks: the ad has loaded.
 */
public interface AdLoadCallback {

    /**
     * The default is empty, so implementers override only the events they need.
     */
    default void onLoaded() {
    }
}
