package com.beltevio.module_step.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.beltevio.module_step.R;

/**
 * Shows the time left before the bubble opens, once a second, and closes the dialog when it is
 * up. showDelay is the countdown in seconds.
 */
class CountdownTipsTimer extends CountDownTimer {

    final CountdownTipsDialog dialog;
    final long showDelay;
    final TextView tvTips;

    CountdownTipsTimer(CountdownTipsDialog dialog, long millisInFuture, long countDownInterval, long showDelay, TextView tvTips) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.showDelay = showDelay;
        this.tvTips = tvTips;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds instead of truncating, because millisUntilFinished often falls just below a whole
        // second. For example, 124 990 ms becomes 125 s, shown as 2 min 5 s.
        long seconds = Math.round(millisUntilFinished / 1000f);
        tvTips.setText(tvTips.getContext().getString(R.string.module_step_countdown_tips,
                seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        // The timer ran out. The dialog is dismissed without any onClose call from here.
        dialog.dismiss();
    }
}
