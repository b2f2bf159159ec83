/*
 * Reward-video listener for the wallet fragment's periodic alert video. Reward verification and
 * the reward show event go to RewardDispatcher. The generic show, error, loaded and success
 * callbacks go to AdDispatcher, each with this listener passed along.
 */
package com.beltevio.module_wallet.ui;

import com.provider.lib_provider.common_ad.listener.AdDispatcher;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;
import com.provider.lib_provider.common_ad.listener.RewardDispatcher;

class WalletAlertAdListener implements RewardAdListener {
    final WalletFragment2 fragment;

    WalletAlertAdListener(WalletFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewardVerify(boolean verify) {
        // Passes the verification flag through unchanged.
        RewardDispatcher.dispatchRewardVerify(this, verify);
    }

    @Override
    public void onShow() {
        RewardDispatcher.dispatchShow(this);
    }

    @Override
    public void onAdShow() {
        AdDispatcher.dispatchShow(this);
    }

    @Override
    public void onError() {
        AdDispatcher.dispatchError(this);
    }

    @Override
    public void onLoaded() {
        AdDispatcher.dispatchLoaded(this);
    }

    @Override
    public void onSuccess() {
        AdDispatcher.dispatchSuccess(this);
    }
}
