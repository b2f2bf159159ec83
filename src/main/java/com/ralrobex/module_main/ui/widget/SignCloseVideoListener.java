/*
 * Each of the six callbacks passes itself to the matching static default: AdListenerDefaults, or
 * RewardVideoAdListenerDefaults for onRewardVerify and onShow. A change to those defaults
 * therefore changes this listener too.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListener;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListenerDefaults;

/**
 * Callbacks of the video shown when the sign dialog is closed; none adds behaviour to the
 * defaults.
 */
class SignCloseVideoListener implements RewardVideoAdListener {
    final SignedDialog4Activity activity;

    SignCloseVideoListener(SignedDialog4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        AdListenerDefaults.onClick(this);
    }

    @Override
    public void onError() {
        AdListenerDefaults.onError(this);
    }

    @Override
    public void onLoaded() {
        AdListenerDefaults.onLoaded(this);
    }

    @Override
    public void onRewardVerify(boolean verify) {
        RewardVideoAdListenerDefaults.onRewardVerify(this, verify);
    }

    @Override
    public void onShow() {
        RewardVideoAdListenerDefaults.onShow(this);
    }

    /**
     * Unlike RewardVideoCallback.onSuccess, finishing this video sends no dailySignAward request.
     */
    @Override
    public void onSuccess() {
        AdListenerDefaults.onSuccess(this);
    }
}
