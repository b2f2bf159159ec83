/*
 * Report map for the splash screen's GPS_refuse slot, holding only path and slot_id keys.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class SplashGpsRefuseStatsMap extends HashMap<String, String> {
    final SplashActivity activity;

    SplashGpsRefuseStatsMap(SplashActivity splashActivity) {
        activity = splashActivity;
        put("path", "splash");
        put("slot_id", "GPS_refuse");

    }
}
