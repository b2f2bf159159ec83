/*
 * Chains the second stage of the splash progress. When the 0 to 90 animator ends normally, it
 * starts a 90 to 100 animator over 5000 ms, stored in activity.loadingAnimator so that
 * loadingComplete can cancel it. A cancel sets cancelled, and the end callback that follows then
 * returns early.
 */
package com.ralrobex.module_main.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class SplashAnimatorListener extends AnimatorListenerAdapter {
    final HotRestartSplashActivity activity;
    boolean cancelled;

    SplashAnimatorListener(HotRestartSplashActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        cancelled = true;
    }

    @Override

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        if (cancelled) {
            return;
        }

        activity.loadingAnimator = ValueAnimator.ofInt(90, 100)
                .setDuration(5000);
        activity.loadingAnimator.addUpdateListener(new SplashProgressListener(this));
        activity.loadingAnimator.start();
    }
}
