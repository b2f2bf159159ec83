/*
 * Adds show, click, reward-verify, success and error events to AdLoadCallback's load event. Each
 * defaults to empty, so an implementer overrides only the events it needs.
 */
package com.provider.lib_provider.common_ad.listener;

import com.provider.lib_provider.common_ad.callback.AdLoadCallback;

/**
 * Events of one reward / full-screen ad.
 */
public interface AdStateListener extends AdLoadCallback {

    default void onShow() {
    }

    default void onClick() {
    }

    default void onRewardVerify(boolean verify) {
    }

    default void onSuccess() {
    }

    default void onError() {
    }
}
