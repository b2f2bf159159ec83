package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Click on the doubling button; money is the reward being doubled.
 */
class DoubleRewardDoubleClickParams extends HashMap<String, String> {

    final DoubleRewardDialogActivity activity;

    DoubleRewardDoubleClickParams(DoubleRewardDialogActivity activity) {
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "double");
        // Read when the params are built, so bubbleReport must already be set. The award is sent
        // as a string.
        put("money", String.valueOf(activity.bubbleReport.award));
    }
}
