/*
 * On every animation frame, puts a random number into the activity's reward text, so the digits
 * change while the animation runs.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;

import java.util.Random;

class RandomNumberUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final Random random;
    final SignedRewardDialogActivity2 activity;

    RandomNumberUpdater(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
        random = new Random();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // nextInt(8999) gives 0 to 8998, so the shown value ranges from 1000 to 9998.
        int next = random.nextInt(8999) + 1000;
        activity.rewardText.setText(String.valueOf(next));
    }
}
