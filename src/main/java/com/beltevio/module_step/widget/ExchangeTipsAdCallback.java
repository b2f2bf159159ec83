/*
 * Reward-ad callback for StepExchangeTipsDialog. On success it reports a confirmed exchange to the
 * dialog's listener and closes the dialog. On error it makes the given text view tappable again.
 * The remaining callbacks forward to the shared default helpers.
 */
package com.beltevio.module_step.widget;

import android.widget.TextView;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;
import com.provider.lib_provider.common_ad.listener.RewardAdListenerDefaults;

class ExchangeTipsAdCallback implements RewardAdListener {
    final StepExchangeTipsDialog dialog;
    final TextView textView;

    ExchangeTipsAdCallback(StepExchangeTipsDialog dialog, TextView textView) {
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public void onError() {
        // Restores clickability so the user can tap again to retry the ad.
        textView.setClickable(true);
    }

    @Override
    public void onSuccess() {
        // A null listener skips the notice, but the dialog is still dismissed.
        if (dialog.listener != null) {
            dialog.listener.onExchangeConfirm(true);
        }
        dialog.dismiss();
    }

    @Override
    public void onClose() {
        AdListenerDefaults.onClose(this);
    }

    @Override
    public void onLoaded() {
        AdListenerDefaults.onLoaded(this);
    }

    @Override
    public void onRewardVerify(boolean b) {
        RewardAdListenerDefaults.onRewardVerify(this, b);
    }

    @Override
    public void onShow() {
        RewardAdListenerDefaults.onShow(this);
    }
}
