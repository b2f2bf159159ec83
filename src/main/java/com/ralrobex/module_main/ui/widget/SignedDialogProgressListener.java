/*
 * Copies each animated integer into the progress bar of the SignedDialog4Activity held by the
 * LoadingEndListener, reached through that listener's activity field.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

class SignedDialogProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final LoadingEndListener activity;

    SignedDialogProgressListener(LoadingEndListener activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        activity.activity.progressBar.setProgress(progress);
    }
}
