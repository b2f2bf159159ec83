package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Close report for the sign dialog's close button, with action "300".
 */
class SignedCloseParams extends HashMap<String, String> {
    final SignedDialog4Activity activity;

    SignedCloseParams(SignedDialog4Activity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        // close_type is one fixed label, the same for every close this map reports.
        put("close_type", "关闭按钮");
        put("action", "300");
    }
}
