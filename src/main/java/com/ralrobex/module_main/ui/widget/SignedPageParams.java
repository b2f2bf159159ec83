package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Display report for the sign dialog; action "100" marks a show, against "300" for the close.
 */
class SignedPageParams extends HashMap<String, String> {
    final SignedDialog4Activity activity;

    SignedPageParams(SignedDialog4Activity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        // The path and slot_id match SignedCloseParams; only action tells a show from a close.
        put("action", "100");
    }
}
