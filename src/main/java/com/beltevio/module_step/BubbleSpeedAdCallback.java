/*
 * Reward-video listener for the speed-up button that asks the presenter to speed up the bubbles
 * only after a verified, completed video. onRewardVerify stores the verdict and onSuccess reads
 * it, so the speed-up runs only if verification arrived before success. Toasts for a failed or
 * unfinished video appear only while the fragment is still attached.
 */
package com.beltevio.module_step;

import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;
import com.provider.lib_provider.common_ad.listener.RewardAdListenerDefaults;

/**
 * Speed-up video of the main button: a fully watched video speeds the bubbles up. Every outcome
 * makes the button clickable again.
 */
class BubbleSpeedAdCallback implements RewardAdListener {

    final WalkFragment2 fragment;
    /**
     * Starts false and is never reset, so a success without a prior true verdict counts as an
     * aborted video.
     */
    private boolean rewardVerified;

    BubbleSpeedAdCallback(WalkFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        fragment.receiveLayout.setClickable(true);
        if (fragment.getContext() != null) {
            ToastUtil.showShortToast(fragment.getString(R.string.lib_common_reward_video_failed_tips));
        }
    }

    @Override
    public void onRewardVerify(boolean verify) {
        rewardVerified = verify;
    }

    @Override
    public void onSuccess() {
        fragment.receiveLayout.setClickable(true);
        if (!rewardVerified) {
            if (fragment.getContext() != null) {
                ToastUtil.showShortToast(fragment.getString(R.string.lib_common_reward_video_abort_tips));
            }
            return;
        }
        fragment.walkPresenter.bubbleToSpeed();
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
    public void onShow() {
        RewardAdListenerDefaults.onShow(this);
    }
}
