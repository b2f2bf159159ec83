/*
 * Starts an endless float for BubbleView2's bubbleLayout. The animator moves it up by a tenth of
 * its measured height and back again every two seconds, and stores the animator on the view.
 */
package com.beltevio.module_step.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Starts the bubble's endless up-and-down float, once its layout is measured.
 */
class BubbleAnimationRunnable implements Runnable {

    final BubbleView2 view;

    BubbleAnimationRunnable(BubbleView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The height must already be laid out; at 0 the distance is 0 and the bubble does not
        // move. For a height of 300 px, it rises 30 px.
        float distance = view.bubbleLayout.getHeight() / 10f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view.bubbleLayout, "translationY", 0, -distance, 0);
        animator.setDuration(2000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // The animator is stored in the view's animator field so BubbleView2 can reach the running
        // animation later.
        view.animator = animator;
        animator.start();
    }
}
