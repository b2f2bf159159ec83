package com.ralrobex.lib_common.util;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. The Application calls
 * init once in onCreate; getContext returns null before that.
 */
public class AppHolder {

    private static Context context;

    public static void init(Context context) {
        // This is null for a context not yet attached to an application, and the given context is
        // kept instead.
        Context app = context.getApplicationContext();
        AppHolder.context = app != null ? app : context;
    }

    public static Context getContext() {
        return context;
    }
}
