package com.ralrobex.module_main.ui;

import java.util.HashMap;

/**
 * Report sent when the right hanging gift slot appears. The action is "100".
 */
class RightHangGiftShowMap extends HashMap<String, String> {
    /**
     * Kept as a field only; the activity is not put into the map that is reported.
     */
    final MainActivity activity;

    RightHangGiftShowMap(MainActivity activity) {
        this.activity = activity;
        // getPath is read once, when the map is built.
        put("path", activity.getPath());
        put("slot_id", "right_hang_gift");
        put("action", "100");
    }
}
