/*
 * Reward-video listener that drives the newcomer red envelope activity through its fields and
 * methods. A failure shows a long toast and then resets the view. A finished load calls
 * loadingComplete. Showing the ad may toast a tip, and success asks the presenter to claim the red
 * bag.
 */
package com.ralrobex.module_main.ui.widget;

import android.text.TextUtils;

import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.module_main.R;
import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListener;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListenerDefaults;

class NewcomerRedEnvelopeAdCallback implements RewardVideoAdListener {
  final NewcomerRedEnvelopeDialogActivity2 activity;

  NewcomerRedEnvelopeAdCallback(NewcomerRedEnvelopeDialogActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
    // The toast text comes from the activity's string resources, so the activity must still be
    // able to resolve resources when this fires.
    ToastUtil.showLongToast(activity.getString(R.string.lib_common_reward_video_failed_tips));
    activity.resetView();
  }

  @Override
  public void onLoaded() {
    activity.loadingComplete();
  }

  @Override
  public void onShow() {
    RewardVideoAdListenerDefaults.onShow(this);
    // TextUtils.isEmpty is true for both null and an empty string, so no toast appears when
    // newTips is missing. The default onShow still runs before this check.
    if (!TextUtils.isEmpty(activity.redBag.newTips)) {
      ToastUtil.showShortToast(activity.redBag.newTips);
    }
  }

  @Override
  public void onSuccess() {
    // Only onSuccess starts the claim; onRewardVerify just delegates to the default and claims
    // nothing.
    activity.presenter.noviceRedBagGet();
  }

  @Override
  public void onClick() {
      AdListenerDefaults.onClick(this);
  }

  @Override
  public void onRewardVerify(boolean rewardVerify) {
    RewardVideoAdListenerDefaults.onRewardVerify(this,rewardVerify);
  }

}
