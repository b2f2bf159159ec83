/*
 * Builds one log line with an activity's simple class name and three lifecycle flags, for example
 * "MainActivity finishing=true destroyed=false changingConfigurations=false"; a null activity
 * gives "null".
 */
package com.ralrobex.lib_common.util;

import android.app.Activity;

/**
 * Activity state as text for log lines.
 */
public class ActivityUtils {

    public static String getActivityState(Activity activity) {
        if (activity == null) {
            return "null";
        }
        return activity.getClass().getSimpleName()
                + " finishing=" + activity.isFinishing()
                + " destroyed=" + activity.isDestroyed()
                + " changingConfigurations=" + activity.isChangingConfigurations();
    }
}
