/*
 * Shows each animated value as a whole number in the given text view, so the reward appears to
 * count up.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Counts the reward up in its text view.
 */
class DoubleRewardCoinUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DoubleRewardDialogActivity activity;
    final TextView textView;

    DoubleRewardCoinUpdateListener(DoubleRewardDialogActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator such as ValueAnimator.ofInt; a float animator
        // would throw ClassCastException here.
        textView.setText(String.valueOf((int) animation.getAnimatedValue()));
    }
}
