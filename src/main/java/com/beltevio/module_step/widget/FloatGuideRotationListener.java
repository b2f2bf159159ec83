package com.beltevio.module_step.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After a wobble ends, the next one starts after a pause.
 */
class FloatGuideRotationListener extends AnimatorListenerAdapter {

    private static final long PAUSE = 2000L;

    final FloatGuideImageView view;

    FloatGuideRotationListener(FloatGuideImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Posted on the view, so the next wobble starts 2 s after this one ends.
        view.postDelayed(view::startRotation, PAUSE);
    }
}
