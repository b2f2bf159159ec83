/*
 * When the animation ends, overwrites the activity's reward text with the award value from its
 * awardBean, replacing whatever the text showed while the animation ran.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AwardTextAnimatorListener extends AnimatorListenerAdapter {
    final SignedRewardDialogActivity2 activity;

    AwardTextAnimatorListener(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
        activity.rewardText.setText(String.valueOf(activity.awardBean.getAward));
    }
}
