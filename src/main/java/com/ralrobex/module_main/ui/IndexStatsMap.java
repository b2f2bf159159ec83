/*
 * Report map for the index slot, with path and slot_id both set to "index".
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class IndexStatsMap extends HashMap<String, String> {
    final MainActivity activity;

    IndexStatsMap(MainActivity activity) {
        this.activity = activity;
        put("path", "index");
        put("slot_id", "index");
    }
}
