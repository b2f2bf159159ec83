package com.ralrobex.module_main.ui;

import java.util.HashMap;

/**
 * Click report for the right hanging gift slot, with no action key.
 */
class RightHangGiftClickMap extends HashMap<String, String> {
    final MainActivity activity;

    RightHangGiftClickMap(MainActivity activity) {
        this.activity = activity;
        // The path is read when the map is built, not when it is sent.
        put("path", activity.getPath());
        put("slot_id", "right_hang_gift");
    }
}
