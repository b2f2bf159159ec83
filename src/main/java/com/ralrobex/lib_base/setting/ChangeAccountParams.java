/*
 * Report parameters for the switch-account click, sent when a logged-in user taps the logout row.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class ChangeAccountParams extends HashMap<String, String> {
    final SettingActivity activity;

    ChangeAccountParams(SettingActivity activity) {
        this.activity = activity;
        put("path", "set");
        put("slot_id",  "change");
    }
}
