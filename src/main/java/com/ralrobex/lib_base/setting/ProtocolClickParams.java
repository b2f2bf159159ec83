/*
 * Report parameters for a click on the user agreement row, sent before the web page opens.
 */
package com.ralrobex.lib_base.setting;

import java.util.HashMap;

class ProtocolClickParams extends HashMap<String, String> {
    final SettingActivity activity;

    ProtocolClickParams(SettingActivity activity) {
        this.activity = activity;
        put("path", "wallet");
        put("slot_id",  "setting.protocol");
    }
}
