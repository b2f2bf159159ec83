package com.ralrobex.lib_common.util;

import android.content.Context;

import java.util.Locale;

/**
 * dp/px conversion by the display density (dipToPx, dp2px and dpToPx are one conversion under the
 * names callers use), the status bar height, and countdown text.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest for positive values: 10 dp at density 2.75 gives 28, from
        // 27.5. Negative values are cut toward zero instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The system's status bar height in pixels, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        // This reads the framework's own dimen by name; a resId of 0 means it was not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05"; negative counts as 0.
     */
    public static String formatCountdown(Context context, long seconds) {
        long s = Math.max(0, seconds);
        // Hours do not wrap at 24, so 90000 gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
