/*
 * The close report of the rules dialog: path, slot "page" and action "300".
 */
package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * The rules dialog was closed.
 */
class HowMakeMoneyCloseParams extends HashMap<String, String> {

    final HowMakeMoneyDialog dialog;

    HowMakeMoneyCloseParams(HowMakeMoneyDialog dialog) {
        this.dialog = dialog;

        put("path", dialog.getPath());
        put("slot_id", "page");
        put("action", "300");
    }
}
