/*
 * Chains a second loading phase. When the first animator ends normally, a 90-to-100 animator
 * starts on the activity and drives its progress bar through SignedDialogProgressListener.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class LoadingEndListener extends AnimatorListenerAdapter {
    final SignedDialog4Activity activity;
    boolean cancelled;

    LoadingEndListener(SignedDialog4Activity activity) {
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
        // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled
        // animation from starting the 90-to-100 phase.
        if (cancelled) {
            return;
        }
        activity.loadingAnimator = ValueAnimator.ofInt(90, 100).setDuration(5000);
        activity.loadingAnimator.addUpdateListener(new SignedDialogProgressListener(this));
        activity.loadingAnimator.start();
    }
}
