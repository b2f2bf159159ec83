package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Click on the confirm button of the countdown tips dialog. type tells the speed-up button from "I know".
 */
class CountdownConfirmClickParams extends HashMap<String, String> {

    final CountdownTipsDialog dialog;

    /**
     * Unlike the show and close params, no action key is put here.
     */
    CountdownConfirmClickParams(CountdownTipsDialog dialog, boolean canSpeed) {
        this.dialog = dialog;

        put("path", dialog.getPath());
        put("slot_id", "confirm");
        put("type", canSpeed ? "speed" : "i_know");
    }
}
