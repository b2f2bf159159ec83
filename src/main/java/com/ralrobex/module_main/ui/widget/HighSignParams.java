package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Report parameters for the open tap (or the forced countdown) that claims the sign award.
 */
class HighSignParams extends HashMap<String, String> {
    final SignedDialog4Activity activity;

    HighSignParams(SignedDialog4Activity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        // The tap and the forced countdown report the same slot, so the two are not told apart.
        put("slot_id", "open");
    }
}
