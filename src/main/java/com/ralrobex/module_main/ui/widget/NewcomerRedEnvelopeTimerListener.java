/*
 * Starts a second, 90-to-100 progress animation when the first timer ends normally. A cancel
 * instead suppresses that step.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class NewcomerRedEnvelopeTimerListener extends AnimatorListenerAdapter {
  final NewcomerRedEnvelopeDialogActivity2 activity;
  boolean cancelled;

  NewcomerRedEnvelopeTimerListener(NewcomerRedEnvelopeDialogActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    super.onAnimationCancel(animation);
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // Android calls onAnimationEnd after onAnimationCancel as well, so without this flag a
    // cancelled timer would still start the follow-up run.
    if (cancelled) {
      return;
    }
    // Creep slowly from 90 to 100 while still waiting
    activity.loadingAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000);
    // After this, activity.loadingAnimator points to the new animator, which covers 10 steps in
    // 5000 ms, or 500 ms per step on average.
    activity.loadingAnimator.addUpdateListener(new NewcomerRedEnvelopeTimerUpdateListener(this));
    activity.loadingAnimator.start();
  }
}
