package com.ralrobex.lib_base.interceptor;

import android.app.Activity;

/**
 * Per-activity hooks called by the lifecycle tracker; none of the app's pages needs one, so they
 * do nothing.
 */
public final class ActivityInterceptors {

    /**
     * Static hooks only; no instances.
     */
    private ActivityInterceptors() {
    }

    public static void onActivityResumed(Activity activity) {
    }

    public static void onActivityDestroyed(Activity activity) {
    }
}
