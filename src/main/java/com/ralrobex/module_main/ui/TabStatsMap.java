/*
 * Report map for a bottom tab that uses the tab's tag as both path and slot_id. The activity and
 * tab are kept as fields.
 */
package com.ralrobex.module_main.ui;

import com.ralrobex.lib_base.widget.BottomNavigator.TabItem;

import java.util.HashMap;

class TabStatsMap extends HashMap<String, String> {
    final MainActivity activity;
    final TabItem tab;

    TabStatsMap(MainActivity activity, TabItem tab) {
        this.activity = activity;
        this.tab = tab;
        put("path", tab.tag);
        put("slot_id", tab.tag);
    }
}
