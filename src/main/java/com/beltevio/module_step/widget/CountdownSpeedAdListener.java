package com.beltevio.module_step.widget;

import android.widget.LinearLayout;

import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;
import com.beltevio.module_step.R;

/**
 * Speed-up video of the countdown tips dialog: a fully watched video tells the listener
 * (onClose(true)) and closes the dialog; a failed or abandoned one makes the button clickable
 * again.
 */
class CountdownSpeedAdListener implements RewardAdListener {

    final CountdownTipsDialog dialog;
    final LinearLayout llConfirm;
    /**
     * False until onRewardVerify sets it. An onSuccess without verification is treated as an
     * abandoned video.
     */
    private boolean verify;

    CountdownSpeedAdListener(CountdownTipsDialog dialog, LinearLayout llConfirm) {
        this.dialog = dialog;
        this.llConfirm = llConfirm;
    }

    @Override
    public void onError() {
        ToastUtil.showShortToast(llConfirm.getContext().getString(R.string.lib_common_reward_video_failed_tips));
        // Makes the confirm button clickable again, so the user can try the video once more.
        llConfirm.setClickable(true);
    }

    @Override
    public void onRewardVerify(boolean verify) {
        this.verify = verify;
    }

    @Override
    public void onSuccess() {
        if (!verify) {
            ToastUtil.showShortToast(llConfirm.getContext().getString(R.string.lib_common_reward_video_abort_tips));
            llConfirm.setClickable(true);
            return;
        }
        // The listener may be null; the dialog is dismissed either way.
        if (dialog.listener != null) {
            // true marks an earned speed-up, as opposed to a plain close.
            dialog.listener.onClose(true);
        }
        dialog.dismiss();
    }
}
