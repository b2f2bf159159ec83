package com.ralrobex.module_main.ui;

import java.util.HashMap;

/**
 * Click report for the right hanging gift slot. The action is "100".
 */
class RightHangGiftStatsMap extends HashMap<String, String> {
    final MainActivity activity;

    RightHangGiftStatsMap(MainActivity activity) {
        this.activity = activity;
        // getPath is read once, when the map is built.
        put("path", activity.getPath());
        put("slot_id", "right_hang_gift");
        put("action", "100");
    }
}
