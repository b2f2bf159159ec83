/*
 * Report map for the splash screen's RAM_refuse slot, holding only path and slot_id keys.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashRamRefuseStatsMap extends HashMap<String, String> {
    final SplashActivity activity;

    SplashRamRefuseStatsMap(SplashActivity splashActivity) {
        activity = splashActivity;
        put("path", "splash");
        put("slot_id", "RAM_refuse");
    }
}
