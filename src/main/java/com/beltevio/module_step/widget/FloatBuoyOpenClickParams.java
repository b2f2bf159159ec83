/*
 * The report for a tap on "open" of the buoy gift: its path and slot "open".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Click on "open" of the buoy gift.
 */
class FloatBuoyOpenClickParams extends HashMap<String, String> {

    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyOpenClickParams(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "open");
    }
}
