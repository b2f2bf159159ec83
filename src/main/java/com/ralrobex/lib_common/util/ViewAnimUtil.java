package com.ralrobex.lib_common.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Endless decorative animations. Each one stops when its view leaves the window.
 */
public class ViewAnimUtil {

    /**
     * Scales the view through the given factors (e.g. 0.75, 1, 0.75) once per duration, forever.
     */
    public static void pulsate(View view, long duration, float from, float to, float back) {
        // RESTART jumps back to the first factor each cycle, so from and back should match for a
        // seamless pulse.
        scaleXYRepeat(view, duration, ValueAnimator.RESTART, from, to, back);
    }

    /**
     * One full clockwise turn per duration, at constant speed, forever.
     */
    public static void rotateClockwise(View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        // Linear, since the default accelerate-decelerate interpolator would slow the turn at
        // every 0/360 seam.
        animator.setInterpolator(new LinearInterpolator());
        start(view, animator, duration, ValueAnimator.RESTART);
    }

    /**
     * Scales X and Y together through the values, repeating forever with the given repeat mode
     * (ValueAnimator.RESTART or REVERSE).
     */
    public static void scaleXYRepeat(View view, long duration, int repeatMode, float... values) {
        // Both holders share the same values, so X and Y always scale together.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, values),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, values));
        start(view, animator, duration, repeatMode);
    }

    /**
     * Rotates through the angles in degrees, repeating forever with the given repeat mode.
     */
    public static void rotateWithRepeatMode(View view, long duration, int repeatMode, float[] angles) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, angles);
        start(view, animator, duration, repeatMode);
    }

    private static void start(View view, final ObjectAnimator animator, long duration, int repeatMode) {
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(repeatMode);
        // Without this the infinite animator would keep running and keep the view referenced after
        // it is gone. Each call adds its own listener.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
                // The listener removes itself after cancelling; a view attached again is not
                // animated until started anew.
                v.removeOnAttachStateChangeListener(this);
            }
        });
        animator.start();
    }
}
