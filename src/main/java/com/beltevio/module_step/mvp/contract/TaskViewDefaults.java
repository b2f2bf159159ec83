package com.beltevio.module_step.mvp.contract;

import com.ralrobex.beltevio_api.bean.main.DailySignBean;

/**
 * Default bodies of TaskContract.View callbacks: they do nothing.
 */
public final class TaskViewDefaults {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private TaskViewDefaults() {
    }

    public static void onDailySign(TaskContract.View view, DailySignBean data) {
    }

    public static void onDailySignError(TaskContract.View view, Throwable e) {
    }
}
