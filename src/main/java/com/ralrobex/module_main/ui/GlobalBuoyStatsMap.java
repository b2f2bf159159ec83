/*
 * Builds the exposure report sent on each tab switch. The report is tagged with the path of the
 * fragment class on the pager's current page.
 */
package com.ralrobex.module_main.ui;

import java.util.HashMap;

class GlobalBuoyStatsMap extends HashMap<String, String> {
    final MainPageChangeListener owner;

    GlobalBuoyStatsMap(MainPageChangeListener mainPageChangeListener) {
        owner = mainPageChangeListener;
        put("path", "global_buoy");//"全局浮标"
        put("slot_id", "expose");
        put("action", "100");
        put("extra_path", owner.activity.tabItems.get(owner.activity.viewPager.getCurrentItem()).FragmentClz.getPath());
    }
}
