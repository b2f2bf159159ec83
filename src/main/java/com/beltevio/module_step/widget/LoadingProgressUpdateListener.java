package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;

/**
 * Moves the loading bar with the fake progress.
 */
class LoadingProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final BubbleRewardDialogActivity activity;

    LoadingProgressUpdateListener(BubbleRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.progressBar.setProgress((int) animation.getAnimatedValue());
    }
}
