/*
 * A HashMap pre-filled with the report fields for an app state change: fixed path, slot_id and
 * action, a type of front_to_back or back_to_front from isFrontToBack, plus app_path and stay_time
 * as a decimal string.
 */
package com.ralrobex.lib_base.base;

import java.util.HashMap;

class StatusChangeReportMap extends HashMap<String, String> {
    final ActivityStack owner;

    final boolean isFrontToBack;

    final String appPath;

    final long stayTime;

    StatusChangeReportMap(ActivityStack owner, boolean isFrontToBack, String appPath, long stayTime) {
        this.owner = owner;
        this.isFrontToBack = isFrontToBack;
        this.appPath = appPath;
        this.stayTime = stayTime;
        put("path", "app");
        put("slot_id", "status_change");
        put("type", isFrontToBack ? "front_to_back" : "back_to_front");
        put("app_path", appPath);
        put("stay_time", String.valueOf(stayTime));
        put("action","101");
    }
}
