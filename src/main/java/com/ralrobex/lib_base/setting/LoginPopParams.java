/*
 * Report parameters for choosing the confirm button in the switch-account dialog, which starts
 * WeChat login.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class LoginPopParams extends HashMap<String, String> {
    final SettingActivity activity;

    LoginPopParams(SettingActivity activity) {
        this.activity = activity;
        put("path", "set");
        put("slot_id",  "changepop");
        put("type", "login");
    }
}
