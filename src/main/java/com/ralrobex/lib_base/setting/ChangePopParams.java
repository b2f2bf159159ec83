/*
 * Report parameters for choosing the cancel button in the switch-account confirm dialog, which
 * logs the user out.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class ChangePopParams extends HashMap<String, String> {
    final SettingActivity activity;

    ChangePopParams(SettingActivity activity) {
        this.activity = activity;
        put("path", "set");
        put("slot_id",  "changepop");
        put("type", "change");
    }
}
