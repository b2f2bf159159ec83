/*
 * Shows a new random number on every animation frame, giving a rolling-digits effect.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

import java.util.Random;

class NewcomerRewardRandomTextListener implements ValueAnimator.AnimatorUpdateListener {
  final NewcomerRewardDialogActivity2 activity;
  private final Random random;

  NewcomerRewardRandomTextListener(NewcomerRewardDialogActivity2 activity) {
    this.activity = activity;
    random = new Random();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // nextInt(8999) returns 0 to 8998, so the shown value lies between 1000 and 9998.
    activity.rewardView.setText(String.valueOf(random.nextInt(8999) + 1000));
  }
}
