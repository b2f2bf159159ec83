/*
 * Copies each integer value of the animator into the activity's progress bar. The animator must
 * run over int values, or the cast on getAnimatedValue fails.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

class SignedRewardProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final SignedRewardDialogActivity2 activity;

    SignedRewardProgressListener(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        activity.progressBar.setProgress(progress);
    }
}
