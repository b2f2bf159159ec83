package com.ralrobex.module_main.ui.widget;

import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.module_main.R;
import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListener;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListenerDefaults;

/**
 * Drives the sign award video: loading fills the bar, a failure resets the dialog and a finished
 * video claims the award.
 */
class RewardVideoCallback implements RewardVideoAdListener {
    final SignedDialog4Activity activity;

    RewardVideoCallback(SignedDialog4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        AdListenerDefaults.onClick(this);
    }

    @Override
    public void onError() {
        // A failed video shows a long toast and then puts the dialog back through resetView.
        ToastUtil.showLongToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
        activity.resetView();
    }

    @Override
    public void onLoaded() {
        // Loading only completes the bar here; the award waits for onSuccess.
        activity.loadingComplete();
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
     * Type "1" claims the plain sign award ("3" is the doubled one); the answer comes back through
     * showDailySignAward or showDailySignAwardError.
     */
    @Override
    public void onSuccess() {
        // Without a presenter a finished video claims nothing.
        if (activity.presenter != null)
            activity.presenter.dailySignAward("1");
    }
}
