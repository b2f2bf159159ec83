/*
 * At the end of the animation, in either direction, sets the reward view to activity.reward,
 * replacing the text that the last frame update wrote.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NewcomerRewardTextAnimatorListener extends AnimatorListenerAdapter {
  final NewcomerRewardDialogActivity2 activity;

  NewcomerRewardTextAnimatorListener(NewcomerRewardDialogActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation, boolean isReverse) {
    super.onAnimationEnd(animation, isReverse);
    activity.rewardView.setText(String.valueOf(activity.reward));
  }
}
