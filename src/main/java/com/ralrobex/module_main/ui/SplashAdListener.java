/*
 * Reward video callback used when SplashAdLoader picks a full-screen scene. A load marks the
 * progress complete, and success or an error closes the splash. The close waits half a second when
 * nothing had loaded. Other events use the library defaults.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.callback.AdCallbackDefaults;
import com.provider.lib_provider.common_ad.callback.FullScreenAdCallback;
import com.provider.lib_provider.common_ad.callback.FullScreenAdCallbackDefaults;

class SplashAdListener implements FullScreenAdCallback {
    final SplashAdLoader owner;

    SplashAdListener(SplashAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {AdCallbackDefaults.onClick(this);}

    @Override
    public void onError() {
        owner.onAdFailed();
    }

    @Override
    public void onLoaded() {
        owner.onAdLoaded();
    }

    @Override
    public void onRewardVerify(boolean verified) {FullScreenAdCallbackDefaults.onRewardVerify(this,verified);}

    @Override
    public void onShow() {FullScreenAdCallbackDefaults.onShow(this);}

    @Override
    public void onSuccess() {
        owner.onAdCompleted();
    }
}
