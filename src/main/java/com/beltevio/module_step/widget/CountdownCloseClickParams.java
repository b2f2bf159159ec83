package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Click on close of the countdown tips dialog. type tells the speed-up button from "I know".
 */
class CountdownCloseClickParams extends HashMap<String, String> {

    final CountdownTipsDialog dialog;

    /**
     * canSpeed picks type "speed" or "i_know". Action "300" is the value the other close params
     * use too.
     */
    CountdownCloseClickParams(CountdownTipsDialog dialog, boolean canSpeed) {
        this.dialog = dialog;

        put("path", dialog.getPath());
        put("slot_id", "close");
        put("type", canSpeed ? "speed" : "i_know");
        put("action", "300");
    }
}
