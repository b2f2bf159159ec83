/*
 * Report payload for a click on the step reward dialog: path, slot, type, reward value and action
 * 300. The activity's rewardBean must already be set.
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

class StepRewardClickParams extends HashMap<String, String> {
    final StepRewardDialogActivity activity;

    StepRewardClickParams(StepRewardDialogActivity activity) {
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "page");
        put("type", "步数");
        put("value", String.valueOf(activity.rewardBean.reward));
        put("action", "300");
    }
}
