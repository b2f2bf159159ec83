/*
 * Reward-video listener holding a WithdrawActivity; each of its six callbacks only forwards to the
 * same-named default method of RewardAdListener, so its behavior is that of those defaults.
 */
package com.beltevio.module_wallet.ui;

import com.provider.lib_provider.common_ad.listener.RewardAdListener;

/**
 * 激励视频广告监听
 */
class WithdrawRewardAdListener implements RewardAdListener {

    final WithdrawActivity activity;

    WithdrawRewardAdListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    /**
     * The verify result is passed on, not stored, unlike the listener in
     * ReceiveRedEnvelopeDialogActivity, which keeps it for onSuccess.
     */
    @Override
    public void onRewardVerify(boolean verify) {
        RewardAdListener.super.onRewardVerify(verify);
    }

    @Override
    public void onError() {
        RewardAdListener.super.onError();
    }

    @Override
    public void onClose() {
        RewardAdListener.super.onClose();
    }

    @Override
    public void onLoaded() {
        RewardAdListener.super.onLoaded();
    }

    @Override
    public void onShow() {
        RewardAdListener.super.onShow();
    }

    @Override
    public void onSuccess() {
        RewardAdListener.super.onSuccess();
    }
}
