/*
 * Writes each frame of the follow-up 90-to-100 animator into the progress bar. It reaches the
 * activity through the timer listener that created it.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

class NewcomerRedEnvelopeTimerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final NewcomerRedEnvelopeTimerListener timerListener;

  NewcomerRedEnvelopeTimerUpdateListener(NewcomerRedEnvelopeTimerListener timerListener) {
    this.timerListener = timerListener;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int value = (int) animation.getAnimatedValue();
    timerListener.activity.progressBar.setProgress(value);
  }
}
