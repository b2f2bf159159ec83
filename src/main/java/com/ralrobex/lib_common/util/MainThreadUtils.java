package com.ralrobex.lib_common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One handler on the main looper for posting to the UI thread, and one background executor for
 * work that must stay off it.
 */
public class MainThreadUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: a task never waits behind another, and tasks run in no fixed order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * Only pending posts of this same Runnable instance are removed, so a lambda rebuilt at the
     * call site matches nothing.
     */
    public static void cancelRunnable(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    /**
     * Runs on a background thread.
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * Runs on a background thread.
     */
    public static void runAsync(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
