/*
 * Report parameters for a click on the settings cache-clear row, held as a string map with fixed
 * path and slot_id entries.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class CacheClearParams extends HashMap<String, String> {
    final SettingActivity activity;

    CacheClearParams(SettingActivity activity) {
        this.activity = activity;
        put("path", "wallet");
        put("slot_id",  "setting.clear");
    }
}
