/*
 * Report parameters for the logout click when no user is logged in.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class LogoutParams extends HashMap<String, String> {
    final SettingActivity activity;

    LogoutParams(SettingActivity activity) {
        this.activity = activity;
        put("path", "wallet");
        put("slot_id",  "setting.logout");
    }
}
