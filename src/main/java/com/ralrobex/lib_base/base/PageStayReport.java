package com.ralrobex.lib_base.base;

import java.util.HashMap;

/**
 * Stay-time report of a fragment page; stay_time is in whole seconds.
 */
class PageStayReport extends HashMap<String, String> {
    final BaseFragment fragment;
    final long stayTime;

    PageStayReport(BaseFragment fragment, long stayTime) {
        this.fragment = fragment;
        this.stayTime = stayTime;
        put("path", fragment.getPath());
        put("slot_id", "stay");
        put("rurl", fragment.getRUrl());
        // Written as a decimal string, e.g. 12 seconds gives "12".
        put("stay_time", String.valueOf(stayTime));
    }
}
