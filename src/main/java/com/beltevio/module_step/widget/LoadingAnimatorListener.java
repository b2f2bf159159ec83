package com.beltevio.module_step.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * After the first stage (0 to 90) ends, runs the second (90 to 100 over 5 s), unless the first
 * was cancelled by loadingComplete or resetView.
 */
class LoadingAnimatorListener extends AnimatorListenerAdapter {

    final BubbleRewardDialogActivity activity;
    private boolean canceled;

    LoadingAnimatorListener(BubbleRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel still fires onAnimationEnd.
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (canceled) {
            return;
        }
        // Replaces the field, so a later cancel() stops this second stage.
        activity.progressAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000);
        activity.progressAnimator.addUpdateListener(new LoadingProgressUpdateListener(activity));
        activity.progressAnimator.start();
    }
}
