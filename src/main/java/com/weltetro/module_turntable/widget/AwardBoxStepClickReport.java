/*
 * Builds the click-report map for the close button of AwardBoxStepDialog0. It holds the dialog's
 * path, reached through the listener's dialog field, and the slot id close.
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Click report of the close button of AwardBoxStepDialog0.
 */
class AwardBoxStepClickReport extends HashMap<String, String> {
    final AwardBoxStepClickListener listener;
    AwardBoxStepClickReport(AwardBoxStepClickListener listener) {
        super();
        this.listener = listener;
        put("path", listener.dialog.getPath());
        put("slot_id", "close");
    }
}
