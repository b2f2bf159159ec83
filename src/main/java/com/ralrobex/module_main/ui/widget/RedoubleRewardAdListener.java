/*
 * Callbacks for the reward video that the redouble button plays. A verified reward asks the
 * activity's presenter to claim with argument 3. An error or an unverified finish shows a toast
 * and makes the button clickable again, since its click handler disabled it. rewardVerified
 * carries the onRewardVerify result over to onSuccess, so the claim depends on verification being
 * reported before success.
 */
package com.ralrobex.module_main.ui.widget;

import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.module_main.R;
import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListener;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListenerDefaults;

class RedoubleRewardAdListener implements RewardVideoAdListener {
    final SignedRewardRedoubleDialogActivity activity;
    private boolean rewardVerified;

    RedoubleRewardAdListener(SignedRewardRedoubleDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        AdListenerDefaults.onClick(this);
    }

    @Override
    public void onLoaded() {
        AdListenerDefaults.onLoaded(this);
    }

    @Override
    public void onError() {
        ToastUtil.showShortToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
        activity.redoubleView.setClickable(true);
    }

    @Override
    public void onShow() {
        RewardVideoAdListenerDefaults.onShow(this);
    }

    @Override
    public void onRewardVerify(boolean b) {
        rewardVerified = b;
    }

    @Override
    public void onSuccess() {
        // Without a verified reward no claim is made, and re-enabling the button lets the user try
        // the video again.
        if (!rewardVerified) {
            ToastUtil.showShortToast(activity.getString(R.string.lib_common_reward_video_abort_tips));
            activity.redoubleView.setClickable(true);
            return;
        }
        // The button stays disabled here; the activity re-enables it only if the claim fails, and
        // on success it moves on to the redoubled dialog.
        if (activity.presenter != null)
            activity.presenter.dailySignAward("3");
    }
}
