package com.beltevio.module_welfare.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Plays the card's reward video once the flip has shown the award.
 */
class FlipEndListener extends AnimatorListenerAdapter {

    final ScratchCardActivity3 activity;

    FlipEndListener(ScratchCardActivity3 activity) {
        this.activity = activity;
    }

    /**
     * Animator also calls onAnimationEnd when the flip is cancelled, so a cancelled flip still
     * plays the ad.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.playRewardAd();
    }
}
