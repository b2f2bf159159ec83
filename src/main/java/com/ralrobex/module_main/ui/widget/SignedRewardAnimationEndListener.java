package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When the loading animation ends, the confirm and close buttons show and the progress area hides.
 */
class SignedRewardAnimationEndListener extends AnimatorListenerAdapter {
    final SignedRewardDialogActivity2 activity;

    SignedRewardAnimationEndListener(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
        activity.confirmView.setVisibility(View.VISIBLE);
        activity.closeView.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
