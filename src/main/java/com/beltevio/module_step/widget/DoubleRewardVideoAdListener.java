/*
 * Handles the doubling video's callbacks. onRewardVerify records whether the reward was granted,
 * and onSuccess acts on that flag. It either asks the presenter to double the award or makes the
 * button clickable again.
 */
package com.beltevio.module_step.widget;

import android.widget.TextView;

import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;
import com.beltevio.module_step.R;

/**
 * Doubling video: a fully watched video doubles the claimed reward; a failed or abandoned one
 * makes the doubling button clickable again.
 */
class DoubleRewardVideoAdListener implements RewardAdListener {

    final DoubleRewardDialogActivity activity;
    final TextView tvDouble;
    /**
     * This stays false until onRewardVerify reports true, so a video that ends before verification
     * counts as abandoned.
     */
    private boolean verify;

    DoubleRewardVideoAdListener(DoubleRewardDialogActivity activity, TextView tvDouble) {
        this.activity = activity;
        this.tvDouble = tvDouble;
    }

    @Override
    public void onError() {
        ToastUtil.showShortToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
        // The button is made clickable again, so the user can try the video once more.
        tvDouble.setClickable(true);
    }

    @Override
    public void onRewardVerify(boolean verify) {
        this.verify = verify;
    }

    @Override
    public void onSuccess() {
        // If the video ended without a verified reward, the user left it early, and nothing is
        // claimed.
        if (!verify) {
            ToastUtil.showShortToast(activity.getString(R.string.lib_common_reward_video_abort_tips));
            tvDouble.setClickable(true);
            return;
        }
        // The award from the claim is sent back, so the server doubles that same amount.
        activity.presenter.stepRedouble(activity.bubbleReport.award);
    }
}
