package com.ralrobex.lib_common.util;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

/**
 * Drops repeated clicks: a click counts as a double click when it comes less than the interval
 * (1000 ms unless given) after the last accepted click with the same id. Each id keeps its own
 * time; a dropped click does not move it.
 */
public class ClickFilterUtil {

    private static final long DEFAULT_INTERVAL = 1000;

    /**
     * SparseArray is not thread-safe, so every method touching it is synchronized on the class.
     */
    private static final SparseArray<Long> LAST_CLICK_TIMES = new SparseArray<>();
    /**
     * -1 means no click yet, so the first click always passes.
     */
    private static long lastClickTime = -1;

    public static synchronized boolean isDoubleClick() {
        // elapsedRealtime does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        // This shares no state with the per-id checks.
        if (lastClickTime >= 0 && now - lastClickTime < DEFAULT_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isDoubleClickId(int id) {
        return isDoubleClickIdWithInterval(id, DEFAULT_INTERVAL);
    }

    public static boolean isDoubleClickView(View view) {
        // Views without an id all share View.NO_ID (-1), so they filter one another.
        return isDoubleClickId(view.getId());
    }

    public static synchronized boolean isDoubleClickIdWithInterval(int id, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK_TIMES.get(id);
        if (last != null && now - last < interval) {
            return true;
        }
        LAST_CLICK_TIMES.put(id, now);
        return false;
    }
}
