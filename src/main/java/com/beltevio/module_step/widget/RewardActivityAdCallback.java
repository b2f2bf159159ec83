/*
 * Reward-ad callback made for StepRewardDialogActivity. Each of its six callbacks forwards to
 * AdListenerDefaults or RewardAdListenerDefaults, passing itself and any argument unchanged.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;
import com.provider.lib_provider.common_ad.listener.RewardAdListenerDefaults;

class RewardActivityAdCallback implements RewardAdListener {
    final StepRewardDialogActivity activity;

    RewardActivityAdCallback(StepRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        AdListenerDefaults.onClose(this);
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
    public void onRewardVerify(boolean b) {
        // The reward-verify flag is passed straight through to the default helper.
        RewardAdListenerDefaults.onRewardVerify(this, b);
    }

    @Override
    public void onShow() {
        RewardAdListenerDefaults.onShow(this);
    }

    @Override
    public void onSuccess() {
        AdListenerDefaults.onSuccess(this);
    }
}
