/*
 * Ends OnlyFullActivity from the reward video callbacks: an error or success finishes it. onShow
 * sets adShown, so the activity's 15 second timer leaves it open while the ad plays. Clicks, loads
 * and reward checks use the library defaults.
 */
package com.ralrobex.module_main.ui;

import com.ralrobex.lib_common.util.Logger;
import com.provider.lib_provider.common_ad.callback.AdCallbackDefaults;
import com.provider.lib_provider.common_ad.callback.FullScreenAdCallback;
import com.provider.lib_provider.common_ad.callback.FullScreenAdCallbackDefaults;

class OnlyFullAdListener implements FullScreenAdCallback {
    final OnlyFullActivity activity;

    OnlyFullAdListener(OnlyFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        AdCallbackDefaults.onClick(this);
    }

    @Override
    public void onError() {
        Logger.log("OnlyFullActivity ======== onError");
        activity.finish();
    }

    @Override
    public void onLoaded() {
        AdCallbackDefaults.onLoaded(this);
    }

    @Override
    public void onRewardVerify(boolean verified) {
        FullScreenAdCallbackDefaults.onRewardVerify(this, verified);
    }

    @Override
    public void onShow() {
        Logger.log("OnlyFullActivity ======== onShow");
        // This has to happen before the 15 second timer fires; a show reported after that finds
        // the activity already finishing.
        activity.adShown = true;
    }

    @Override
    public void onSuccess() {
        Logger.log("OnlyFullActivity ======== onSuccess");
        activity.finish();
    }
}
