/*
 * Update listener for the first stage, 0 to 90, where the bar starts from an offset while the text
 * shows the raw value.
 */
package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;

import com.ralrobex.module_main.R;

class SplashProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    final HotRestartSplashActivity activity;

    SplashProgressUpdater(HotRestartSplashActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        int progressHeight = activity.progressBar.getHeight();
        int progressWidth = activity.progressBar.getWidth();
        int progress;
        if (progressWidth == 0) {
            progress = 0;
        } else {
            // The offset is the bar's height as a percent of its width: 20 by 200 px gives 10, and
            // a zero width gives 0.
            progress = 100 * progressHeight / progressWidth;
        }
        // The rest scales toward 90: with offset 10 and value 45 this adds (int)(0.5 * 80) = 40,
        // giving 50, and value 90 gives exactly 90.
        progress += (int) (1f * value / 90f * (90 - progress));
        // Value 0 shows an empty bar despite the offset.
        activity.progressBar.setProgress(value == 0 ? 0 : progress);
        activity.progressText.setText(activity.getString(R.string.module_main_splash_loading, value + "%"));
    }
}
