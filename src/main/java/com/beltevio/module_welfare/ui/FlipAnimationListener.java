/*
 * Drives a Y-axis card flip from a ValueAnimator whose values run through the 180 to 360 range.
 * Each frame rotates the front view, fades it out up to 270 degrees and back in after that. Past
 * 270 it hides the back view one time and, in overlay mode, fades, rotates and raises the
 * activity's flipCoverView in step.
 */
package com.beltevio.module_welfare.ui;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

class FlipAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final ScratchCardActivity3 activity;

    final View frontView;
    final View backView;
    final boolean mirrorOverlay;
    AtomicBoolean hideOnce;

    FlipAnimationListener(ScratchCardActivity3 activity, View frontView, View backView, boolean mirrorOverlay) {
        this.activity = activity;
        this.frontView = frontView;
        this.backView = backView;
        this.mirrorOverlay = mirrorOverlay;
        this.hideOnce = new AtomicBoolean(true);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        frontView.setRotationY(value);
        if (value > 270) {
            // compareAndSet lets only the first frame past 270 change the back view's visibility,
            // so later frames do no repeated work.
            if (hideOnce.compareAndSet(true, false)) {
                backView.setVisibility(View.INVISIBLE);
            }
        }
        // 正面在180-270之间时，逐渐消失
        if (value <= 270) {
            // Example: at 225 degrees alpha is 1 - 45/90 = 0.5, and at 315 the other branch gives
            // 45/90 = 0.5.
            float alpha = 1 - ((value - 180) / 90);
            frontView.setAlpha(alpha);
        } else {
            // 反面在270-360之间时，逐渐显现
            float alpha = (value - 270) / 90;
            frontView.setAlpha(alpha);
            // 遮盖式翻转
            if (mirrorOverlay) {
                activity.flipCoverView.setAlpha(alpha);
                activity.flipCoverView.bringToFront();
                activity.flipCoverView.setRotationY(value);
            }
        }
    }
}
