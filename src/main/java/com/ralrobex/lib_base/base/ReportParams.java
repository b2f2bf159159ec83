/*
 * Click-report map that stores the caller's value under "path" and sets "action" from the main
 * provider's permission check.
 */
package com.ralrobex.lib_base.base;

import com.ralrobex.lib_common.report.ProviderLocator;

import java.util.HashMap;

class ReportParams extends HashMap<String, String> {
    final BaseActivity activity;
    final String path;
    ReportParams(BaseActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
        // BaseActivity passes a slot id here, so the "path" key holds the slot id.
        put("path", this.path);
        put("slot_id", "set");
        put("action", ProviderLocator.getMainProvider().isGranted(activity) ? "102" : "404");
    }
}
