/*
 * Keeps the vertical drift animator in range when the observed view's height changes. The drift
 * runs from 0 to the height minus cy, and is recomputed only when the height differs from the
 * previous layout.
 */
package com.beltevio.module_step.widget;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * When the parent's height changes, the vertical drift is re-ranged to the new height.
 */
class FloatGuideLayoutChangeListener implements View.OnLayoutChangeListener {

    final FloatGuideImageView view;
    final ObjectAnimator translateY;
    /**
     * cy is subtracted from the height, so the drift stops that many pixels short of the bottom.
     */
    final int cy;

    FloatGuideLayoutChangeListener(FloatGuideImageView view, ObjectAnimator translateY, int cy) {
        this.view = view;
        this.translateY = translateY;
        this.cy = cy;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int newHeight = bottom - top;
        // Layout passes that keep the height, such as a pure move or a width change, leave the
        // range alone.
        if (newHeight != oldBottom - oldTop) {
            // For a new height of 1000 and cy of 200, the drift becomes 0 to 800.
            translateY.setFloatValues(0, newHeight - cy);
        }
    }
}
