package com.ralrobex.module_main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When the loading animation ends, the result and progress views replace the loading view.
 */
class SignedRewardAnimationEndListener extends AnimatorListenerAdapter {
    final SignedRewardDialogActivity2 activity;

    SignedRewardAnimationEndListener(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.resultView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
    }
}
