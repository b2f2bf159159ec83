package com.beltevio.module_step.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * After the first stage (0 to 90) ends, runs the second (90 to 100 over 5 s), unless the first
 * was cancelled by loadingComplete or resetView.
 */
class FloatBuoyLoadingAnimatorListener extends AnimatorListenerAdapter {

    final FloatBuoyRewardDialogActivity activity;
    /**
     * Never reset, so each first-stage animator needs its own listener.
     */
    private boolean canceled;

    FloatBuoyLoadingAnimatorListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel still fires onAnimationEnd.
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Without this check, cancelling the first stage would still start the second.
        if (canceled) {
            return;
        }
        // Replaces the field, so a later cancel() stops this second stage.
        activity.loadingAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000);
        // The second stage drives the bar the same way, so the progress continues from 90.
        activity.loadingAnimator.addUpdateListener(new FloatBuoyLoadingUpdateListener(activity));
        activity.loadingAnimator.start();
    }
}
