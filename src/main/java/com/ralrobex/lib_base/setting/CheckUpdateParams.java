/*
 * Report parameters for the check-update click, filling both trace_ids and version with
 * AppConstants.sourceTag, the same value the settings screen shows as its version.
 */
package com.ralrobex.lib_base.setting;

import com.ralrobex.lib_common.AppConstants;

import java.util.HashMap;

class CheckUpdateParams extends HashMap<String, String> {
    final SettingActivity activity;

    CheckUpdateParams(SettingActivity activity) {
        this.activity = activity;
        put("path", "wallet");
        put("slot_id",  "setting.check");
        put("trace_ids",  AppConstants.sourceTag);
        put("version",  AppConstants.sourceTag);
    }
}
