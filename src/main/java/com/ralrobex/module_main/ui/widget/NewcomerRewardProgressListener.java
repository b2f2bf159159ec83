/*
 * Feeds each int frame into the reward activity's progress bar. It needs an ofInt animator,
 * because a Float value fails the int cast.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

class NewcomerRewardProgressListener implements ValueAnimator.AnimatorUpdateListener {
  final NewcomerRewardDialogActivity2 activity;

  NewcomerRewardProgressListener(NewcomerRewardDialogActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int value = (int) animation.getAnimatedValue();
    activity.progressBar.setProgress(value);
  }
}
