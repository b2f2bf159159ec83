/*
 * Touch-ad listener for the red envelope activity that holds the activity without reading it. Each
 * of its seven callbacks forwards itself to the matching static helper in AdListenerDefaults or
 * TouchAdListenerDefaults. Its behavior is therefore whatever those defaults do.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.TouchAdListener;
import com.provider.lib_provider.common_ad.listener.TouchAdListenerDefaults;

class NewcomerRedEnvelopeAdListener implements TouchAdListener {
  final NewcomerRedEnvelopeDialogActivity2 activity;
  NewcomerRedEnvelopeAdListener(NewcomerRedEnvelopeDialogActivity2 activity) {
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
    TouchAdListenerDefaults.isTouch(this, s);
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
