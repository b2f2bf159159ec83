/*
 * Touch-ad listener for the stay dialog that keeps the activity but does not use it. Every
 * callback passes itself to a static default helper. Progress, close and touch go to
 * TouchAdListenerDefaults, and click, error, loaded and success go to AdListenerDefaults. This
 * class adds no behavior of its own.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.TouchAdListener;
import com.provider.lib_provider.common_ad.listener.TouchAdListenerDefaults;

class MainToStayAdListener implements TouchAdListener {
  final MainToStayDialogActivity activity;
  MainToStayAdListener(MainToStayDialogActivity activity) {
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
