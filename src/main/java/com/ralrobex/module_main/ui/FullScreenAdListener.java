/*
 * Forwards full-screen ad events to its SplashAdTask owner: a show reveals the ad view, success
 * finishes after a delay and an error finishes at once. Clicks and reward checks go to the library
 * defaults.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.callback.AdCallbackDefaults;
import com.provider.lib_provider.common_ad.callback.FullScreenAdCallback;
import com.provider.lib_provider.common_ad.callback.FullScreenAdCallbackDefaults;

class FullScreenAdListener implements FullScreenAdCallback {
    final SplashAdTask owner;

    FullScreenAdListener(SplashAdTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        AdCallbackDefaults.onClick(this);
    }

    @Override
    public void onError() {
        owner.finishNow();
    }

    @Override
    public void onLoaded() {
        // Loading cancels the task's load timeout.
        owner.cancelTimeout();
    }

    @Override
    public void onRewardVerify(boolean verified) {
        FullScreenAdCallbackDefaults.onRewardVerify(this, verified);
    }

    @Override
    public void onShow() {
        owner.showAdView();
    }

    @Override
    public void onSuccess() {
        // Success here ends the task the way onDismiss does in AdTickListener.
        owner.finishAfterDelay();
    }
}
