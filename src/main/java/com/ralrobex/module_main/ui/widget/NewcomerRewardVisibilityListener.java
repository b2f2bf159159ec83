/*
 * At the end of the animation, shows the confirm and close views and hides the progress layout.
 * GONE, unlike INVISIBLE, also frees that layout's space. isReverse is ignored.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class NewcomerRewardVisibilityListener extends AnimatorListenerAdapter {
  final NewcomerRewardDialogActivity2 activity;

  NewcomerRewardVisibilityListener(NewcomerRewardDialogActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation, boolean isReverse) {
    super.onAnimationEnd(animation, isReverse);
      activity.confirmView.setVisibility(View.VISIBLE);
      activity.closeView.setVisibility(View.VISIBLE);
    activity.progressLayout.setVisibility(View.GONE);
  }
}
