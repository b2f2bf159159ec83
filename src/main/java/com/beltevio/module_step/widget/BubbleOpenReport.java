package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Click on "open" of the cash bubble red envelope.
 */
class BubbleOpenReport extends HashMap<String, String> {

    final BubbleRewardDialogActivity activity;

    /**
     * Same shape as BubbleCloseReport; only slot_id differs ("open").
     */
    BubbleOpenReport(BubbleRewardDialogActivity activity) {
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "open");
    }
}
