/*
 * The close report of the doubling dialog: path, slot "page" and action "300".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * The doubling dialog was closed.
 */
class DoubleRewardCloseParams extends HashMap<String, String> {

    final DoubleRewardDialogActivity activity;

    DoubleRewardCloseParams(DoubleRewardDialogActivity activity) {
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "page");
        // "300" marks a close, while DoubleRewardShowParams uses "100" for the same page's
        // exposure.
        put("action", "300");
    }
}
