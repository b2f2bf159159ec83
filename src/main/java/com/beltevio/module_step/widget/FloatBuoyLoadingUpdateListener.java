/*
 * Copies each value of the fake loading animation into the buoy dialog's progress bar.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;

/**
 * Moves the loading bar with the fake progress.
 */
class FloatBuoyLoadingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyLoadingUpdateListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value must be an Integer, as from ValueAnimator.ofInt(90, 100); a float animator
        // would throw here.
        activity.progressBar.setProgress((int) animation.getAnimatedValue());
    }
}
