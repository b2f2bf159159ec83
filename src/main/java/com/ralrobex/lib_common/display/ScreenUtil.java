/*
 * Measures the width in pixels of the display an activity's window is on, using that activity's
 * WindowManager.
 */
package com.ralrobex.lib_common.display;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * Width of the activity's display in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
