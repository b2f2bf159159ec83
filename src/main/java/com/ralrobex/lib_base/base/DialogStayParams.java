package com.ralrobex.lib_base.base;

import java.util.HashMap;

/**
 * Stay-time report of a dialog; stay_time is in whole seconds.
 */
class DialogStayParams extends HashMap<String, String> {
    final BaseDialog dialog;
    final long stayTime;

    DialogStayParams(BaseDialog dialog, long stayTime) {
        this.dialog = dialog;
        this.stayTime = stayTime;
        put("path", dialog.getPath());
        put("slot_id", "stay");
        put("rurl", dialog.getRUrl());
        // Written as a decimal string, e.g. 12 seconds gives "12".
        put("stay_time", String.valueOf(stayTime));
    }
}
