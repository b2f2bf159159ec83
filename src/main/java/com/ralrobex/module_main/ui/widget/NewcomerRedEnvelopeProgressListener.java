/*
 * Copies each animated value into the activity's progress bar. The int cast needs an animator
 * built with ofInt; a float animator would throw ClassCastException.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

class NewcomerRedEnvelopeProgressListener implements ValueAnimator.AnimatorUpdateListener {
  final NewcomerRedEnvelopeDialogActivity2 activity;

  NewcomerRedEnvelopeProgressListener(NewcomerRedEnvelopeDialogActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int value = (int) animation.getAnimatedValue();
    activity.progressBar.setProgress(value);
  }
}
