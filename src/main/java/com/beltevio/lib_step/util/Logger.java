package com.beltevio.lib_step.util;

import android.util.Log;

/**
 * Debug log of the step module, written through android.util.Log under its own tag.
 */
public class Logger {

    private static final String TAG = "StepLogger";

    public static void log(String msg) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.d.
        Log.d(TAG, String.valueOf(msg));
    }
}
