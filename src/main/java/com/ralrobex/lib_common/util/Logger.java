package com.ralrobex.lib_common.util;

import android.util.Log;

/**
 * Writes the app's log lines through android.util.Log under one tag.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void log(String msg) {
        // String.valueOf logs a null message as "null" instead of handing null to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logVerbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
