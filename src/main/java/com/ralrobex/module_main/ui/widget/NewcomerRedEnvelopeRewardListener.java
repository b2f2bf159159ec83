/*
 * Reward-video listener for the red envelope activity whose six callbacks each forward to the
 * defaults in AdListenerDefaults or RewardVideoAdListenerDefaults. Unlike
 * NewcomerRedEnvelopeAdCallback, no callback touches the activity, so success here claims nothing.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListener;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListenerDefaults;

class NewcomerRedEnvelopeRewardListener implements RewardVideoAdListener {
  final NewcomerRedEnvelopeDialogActivity2 activity;
  NewcomerRedEnvelopeRewardListener(NewcomerRedEnvelopeDialogActivity2 activity) {
    this.activity = activity;

  }

  @Override
  public void onClick() {
    AdListenerDefaults.onClick(this);
  }

  @Override
  public void onError() {
    AdListenerDefaults.onError(this);
  }

  @Override
  public void onLoaded() {
    AdListenerDefaults.onLoaded(this);
  }

  @Override
  public void onRewardVerify(boolean b) {
    RewardVideoAdListenerDefaults.onRewardVerify(this, b);
  }

  @Override
  public void onShow() {
    RewardVideoAdListenerDefaults.onShow(this);
  }

  @Override
  public void onSuccess() {
    AdListenerDefaults.onSuccess(this);
  }
}
