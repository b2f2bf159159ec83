/*
 * Writes the animator's current value into AwardJinBiGetDialog22's tvDou on each frame. For
 * example, an animated value of 120 shows "+120红包". tvDou must be bound before the animator
 * starts.
 */
package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;

/**
 * Counts the coin text up with the animator's value.
 */
class AwardJinBiGetDialog22CoinAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final AwardJinBiGetDialog22 dialog;

    AwardJinBiGetDialog22CoinAnimListener(AwardJinBiGetDialog22 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dialog.tvDou.setText("+" + animation.getAnimatedValue() + "红包");
    }
}
