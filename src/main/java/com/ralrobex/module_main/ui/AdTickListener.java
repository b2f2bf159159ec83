/*
 * Forwards splash ad events to its SplashAdTask owner: a load cancels the timeout, success shows
 * the ad view, each tick updates the skip text, an error finishes at once and dismissal finishes
 * after a delay. Clicks and requests go to the shared defaults.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.callback.AdCallbackDefaults;
import com.provider.lib_provider.common_ad.callback.SplashAdCallback;
import com.provider.lib_provider.common_ad.callback.SplashAdCallbackDefaults;

class AdTickListener implements SplashAdCallback {
    final SplashAdTask owner;

    AdTickListener(SplashAdTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        AdCallbackDefaults.onClick(this);
    }

    @Override
    public void onRequested(boolean requested) {
        SplashAdCallbackDefaults.onRequested(this, requested);
    }

    @Override
    public void onDismiss() {
        owner.finishAfterDelay();
    }

    @Override
    public void onAdTick(long millisecond) {
        owner.updateSkipText(millisecond);
    }

    @Override
    public void onError() {
        owner.finishNow();
    }

    @Override
    public void onLoaded() {
        owner.cancelTimeout();
    }

    @Override

    public void onSuccess() {
        owner.showAdView();
    }
}
