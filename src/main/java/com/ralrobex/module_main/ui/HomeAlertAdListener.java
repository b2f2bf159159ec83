/*
 * Callback for the reward video that MainPageChangeListener shows every few tab switches. Every
 * event is handed to the shared AdCallbackDefaults or FullScreenAdCallbackDefaults helpers, so the
 * main page takes no action of its own when the ad loads, shows, fails or ends.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.callback.AdCallbackDefaults;
import com.provider.lib_provider.common_ad.callback.FullScreenAdCallback;
import com.provider.lib_provider.common_ad.callback.FullScreenAdCallbackDefaults;

class HomeAlertAdListener implements FullScreenAdCallback {

    final MainPageChangeListener owner;

    HomeAlertAdListener(MainPageChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        AdCallbackDefaults.onClick(this);
    }

    @Override
    public void onError() {
        AdCallbackDefaults.onError(this);
    }

    @Override
    public void onLoaded() {
        AdCallbackDefaults.onLoaded(this);
    }

    @Override
    public void onRewardVerify(boolean successed) {
        FullScreenAdCallbackDefaults.onRewardVerify(this, successed);
    }

    @Override
    public void onShow() {
        FullScreenAdCallbackDefaults.onShow(this);
    }

    @Override
    public void onSuccess() {
        AdCallbackDefaults.onSuccess(this);
    }
}
