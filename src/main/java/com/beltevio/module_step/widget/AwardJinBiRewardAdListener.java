/*
 * Receives reward-video callbacks for an AwardJinBiIndexDialog and decides how the dialog ends.
 * onRewardVerify records whether the reward was granted, and onSuccess reads that flag. Only a
 * verified reward calls the close listener with true and dismisses the dialog; otherwise a toast
 * is shown and the close button is revealed so the user can leave. Click, load and show events are
 * passed to the shared default handlers.
 */
package com.beltevio.module_step.widget;

import android.view.View;

import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.AdShowDefaults;
import com.provider.lib_provider.common_ad.listener.RewardVideoListener;
import com.beltevio.module_step.R;

class AwardJinBiRewardAdListener implements RewardVideoListener {
        final AwardJinBiIndexDialog dialog;
        /**
         * Starts false and is changed only by onRewardVerify, so a success that arrives without a
         * prior verification is treated as an aborted video.
         */
        private boolean rewardVerified;

        AwardJinBiRewardAdListener(AwardJinBiIndexDialog dialog) {
            this.dialog = dialog;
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
        public void onShow() {
            AdShowDefaults.onShow(this);
        }

        @Override
        public void onError() {
            ToastUtil.showShortToast(dialog.getString(R.string.lib_common_reward_video_failed_tips));
            dialog.closeView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            if (!rewardVerified) {
                ToastUtil.showShortToast(dialog.getString(R.string.lib_common_reward_video_abort_tips));
                dialog.closeView.setVisibility(View.VISIBLE);
                return;
            }
            if (dialog.closeListener != null) {
                dialog.closeListener.onClose(true);
            }
            dialog.dismiss();
        }

        @Override
        public void onRewardVerify(boolean verify) {
            this.rewardVerified = verify;
        }
    }
