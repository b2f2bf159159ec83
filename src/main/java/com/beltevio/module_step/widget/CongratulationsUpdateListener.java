/*
 * Animator update callback that writes the congratulations string with the animator's current
 * integer appended into the given text view.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.beltevio.module_step.R;

class CongratulationsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final StepRewardDialogActivity activity;
        final TextView textView;

        CongratulationsUpdateListener(StepRewardDialogActivity activity, TextView textView) {
            this.activity = activity;
            this.textView = textView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The cast requires an int-valued animator such as one from ValueAnimator.ofInt; a
            // float animator would throw ClassCastException here.
            int intValue = (int) animation.getAnimatedValue();
            textView.setText(activity.getString(R.string.module_step_congratulations) + intValue);
        }
    }
