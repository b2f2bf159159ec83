package com.beltevio.module_step.widget;

import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;
import com.beltevio.module_step.R;

/**
 * Reward video of the buoy gift: a fully watched video claims the gift; a failed or abandoned
 * one puts the dialog back to its opening state.
 */
class FloatBuoyVideoAdListener implements RewardAdListener {

    final FloatBuoyRewardDialogActivity activity;
    /**
     * False until onRewardVerify(true). An unverified onSuccess resets the dialog.
     */
    private boolean verify;

    FloatBuoyVideoAdListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        ToastUtil.showShortToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
        activity.resetView();
    }

    @Override
    public void onLoaded() {
        // The video is ready. loadingComplete stops the fake progress.
        activity.loadingComplete();
    }

    @Override
    public void onRewardVerify(boolean verify) {
        this.verify = verify;
    }

    @Override
    public void onSuccess() {
        if (!verify) {
            ToastUtil.showShortToast(activity.getString(R.string.lib_common_reward_video_abort_tips));
            activity.resetView();
            return;
        }
        // The gift is claimed only after a verified full view.
        activity.presenter.globalFloatReceive();
    }
}
