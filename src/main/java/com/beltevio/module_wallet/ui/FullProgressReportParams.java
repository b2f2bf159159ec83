/*
 * Builds the report map for the withdraw slot in the full-progress dialog, holding the activity's
 * page path under "path" and the fixed slot "go_withdraw".
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

class FullProgressReportParams extends HashMap<String, String> {
    final FullProgressDialogActivity activity;

    FullProgressReportParams(FullProgressDialogActivity activity) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "go_withdraw");
    }
}
