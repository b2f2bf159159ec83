/*
 * Report map for the settings-icon click, holding the wallet fragment's page path (read through
 * the listener) and the fixed slot "setting".
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

class SettingReportParams extends HashMap<String, String> {
    final SettingClickListener listener;

    SettingReportParams(SettingClickListener settingClickListener) {
        super();
        this.listener = settingClickListener;
        put("path", settingClickListener.fragment.getPath());
        put("slot_id", "setting");
    }
}
