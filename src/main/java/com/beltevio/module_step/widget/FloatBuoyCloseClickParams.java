/*
 * The report for a tap on close of the buoy gift: its path and slot "close".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Click on close of the buoy gift.
 */
class FloatBuoyCloseClickParams extends HashMap<String, String> {

    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyCloseClickParams(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "close");
    }
}
