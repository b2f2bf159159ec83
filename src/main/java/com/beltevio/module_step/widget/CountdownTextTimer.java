/*
 * Countdown timer that shows the remaining whole seconds with an "S" suffix on each tick, then
 * hides that text and reveals the target view when time runs out. The text view may be null, in
 * which case only the final reveal happens.
 */
package com.beltevio.module_step.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

class CountdownTextTimer extends CountDownTimer {
        final StepRewardDialogActivity activity;
        final TextView countdownText;
        final View targetView;

        CountdownTextTimer(StepRewardDialogActivity activity, long millisInFuture, long countDownInterval, TextView countdownText, View targetView) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
            this.countdownText = countdownText;
            this.targetView = targetView;
        }

        @Override
        public void onFinish() {
            if (countdownText != null) {
                countdownText.setVisibility(View.GONE);
            }
            targetView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds to the nearest second, so 2600 ms left shows 3S and 2400 ms shows 2S.
            int second = Math.round((float) millisUntilFinished / 1000);
            if (countdownText != null && second >= 0) {
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText(second + "S");
            }
        }
    }
