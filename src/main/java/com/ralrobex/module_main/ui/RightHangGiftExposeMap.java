package com.ralrobex.module_main.ui;

import java.util.HashMap;

/**
 * Exposure report for the right hanging gift slot, with no action key.
 */
class RightHangGiftExposeMap extends HashMap<String, String> {
    final MainActivity activity;

    RightHangGiftExposeMap(MainActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "right_hang_gift");
    }
}
