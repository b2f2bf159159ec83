package com.ralrobex.lib_base.base;

import java.util.HashMap;

/**
 * Stay-time report of an activity; stay_time is in whole seconds.
 */
class PageStayParams extends HashMap<String, String> {
    final BaseActivity activity;
    final long stayTime;

    PageStayParams(BaseActivity activity, long stayTime) {
        this.activity = activity;
        this.stayTime = stayTime;
        put("path", activity.getPath());
        put("slot_id", "stay");
        put("rurl", activity.getRUrl());
        // Written as a decimal string, e.g. 12 seconds gives "12".
        put("stay_time", String.valueOf(stayTime));
    }
}
