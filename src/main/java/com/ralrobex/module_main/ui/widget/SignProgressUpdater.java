package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

/**
 * Copies the first stage's int value (0 to 90) into the sign dialog's progress bar.
 */
class SignProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    final SignedDialog4Activity activity;

    SignProgressUpdater(SignedDialog4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator has to produce ints; a float animator would make this cast throw
        // ClassCastException.
        int progress = (int) animation.getAnimatedValue();
        activity.progressBar.setProgress(progress);
    }
}
