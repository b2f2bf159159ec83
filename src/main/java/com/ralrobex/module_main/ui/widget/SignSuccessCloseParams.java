/*
 * Report parameters for the close button on the sign-success screen: a fixed path and slot id,
 * with no activity data read.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class SignSuccessCloseParams extends HashMap<String, String> {
    final SignedRewardDialogActivity2 activity;

    SignSuccessCloseParams(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
        put("path", "sign_success");
        put("slot_id", "close_button");
    }
}
