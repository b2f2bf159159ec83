/*
 * The exposure report of the doubling dialog: path, slot "page" and action "100".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Exposure of the doubling dialog.
 */
class DoubleRewardShowParams extends HashMap<String, String> {

    final DoubleRewardDialogActivity activity;

    DoubleRewardShowParams(DoubleRewardDialogActivity activity) {
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "page");
        // "100" marks exposure, while DoubleRewardCloseParams sends "300" for the same slot.
        put("action", "100");
    }
}
