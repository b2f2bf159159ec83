package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Click on close of the cash bubble red envelope.
 */
class BubbleCloseReport extends HashMap<String, String> {

    final BubbleRewardDialogActivity activity;

    /**
     * Report params are the dialog's path plus slot_id "close", with no action key.
     */
    BubbleCloseReport(BubbleRewardDialogActivity activity) {
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "close");
    }
}
