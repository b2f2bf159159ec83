/*
 * Touch-ad listener for the doubled-reward activity. Six callbacks delegate to the static
 * defaults. isTouch instead records the touch string on the activity, which is this class's only
 * effect on it.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.TouchAdListener;
import com.provider.lib_provider.common_ad.listener.TouchAdListenerDefaults;

class SignedRewardRedoubledAdListener implements TouchAdListener {
  final SignedRewardRedoubledDialogActivity activity;
  SignedRewardRedoubledAdListener(SignedRewardRedoubledDialogActivity activity) {
    this.activity = activity;

  }

  @Override
  public void onClick() {
    AdListenerDefaults.onClick(this);
  }

  @Override
  public void onProgress(boolean b, long l) {
    TouchAdListenerDefaults.onProgress(this, b, l);
  }

  @Override
  public void onClose() {
    TouchAdListenerDefaults.onClose(this);
  }

  @Override
  public void isTouch(String s) {
    // The value overwrites any earlier touchType, so only the latest report is kept, and a null
    // string is stored as null.
    activity.touchType = s;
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
  public void onSuccess() {
    AdListenerDefaults.onSuccess(this);
  }
}
