/*
 * Writes the animator's current value into the dialog's tvDou on each frame. The value is
 * concatenated as is, so an int animator at 37 shows "+37红包". tvDou must already be bound when the
 * animation runs.
 */
package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;

/**
 * Counts the coin text up with the animator's value.
 */
class AwardJinBiGetDialog21CoinAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final AwardJinBiGetDialog21 dialog;

    AwardJinBiGetDialog21CoinAnimListener(AwardJinBiGetDialog21 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dialog.tvDou.setText("+" + animation.getAnimatedValue() + "红包");
    }
}
