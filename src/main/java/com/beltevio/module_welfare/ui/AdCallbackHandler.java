/*
 * Relays reward-ad events to ScratchCardActivity3. An error or a shown ad disposes the timer
 * passed in. An error or a success calls onAdFinished on the activity, so showing an ad alone does
 * not finish it.
 */
package com.beltevio.module_welfare.ui;

import com.provider.lib_provider.common_ad.listener.RewardAdListener;

import io.reactivex.disposables.Disposable;

class AdCallbackHandler implements RewardAdListener {

    final ScratchCardActivity3 activity;
    final Disposable timer;

    AdCallbackHandler(ScratchCardActivity3 activity, Disposable timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void onError() {
        timer.dispose();
        activity.onAdFinished();
    }

    @Override
    public void onShow() {
        timer.dispose();
    }

    @Override
    public void onSuccess() {
        activity.onAdFinished();
    }
}
