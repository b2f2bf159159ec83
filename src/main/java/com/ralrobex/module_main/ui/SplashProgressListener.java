/*
 * Update listener for the 90 to 100 stage. Each frame writes the animated value straight to the
 * bar and to the percent text, reaching the activity through the owning SplashAnimatorListener.
 */
package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;

import com.ralrobex.module_main.R;

class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashAnimatorListener owner;

    SplashProgressListener(SplashAnimatorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        owner.activity.progressBar.setProgress(value);
        owner.activity.progressText
                .setText(owner.activity.getString(R.string.module_main_splash_loading, value + "%"));

    }
}
