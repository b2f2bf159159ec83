package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Exposure of the countdown tips dialog. type tells the speed-up button from "I know".
 */
class CountdownShowParams extends HashMap<String, String> {

    final CountdownTipsDialog dialog;

    /**
     * Exposure uses slot_id "page" with action "100", the same pair as the other show params.
     */
    CountdownShowParams(CountdownTipsDialog dialog, boolean canSpeed) {
        this.dialog = dialog;

        put("path", dialog.getPath());
        put("slot_id", "page");
        put("type", canSpeed ? "speed" : "i_know");
        put("action", "100");
    }
}
