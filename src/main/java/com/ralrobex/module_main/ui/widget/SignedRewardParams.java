/*
 * Report parameters for the signed-reward page with action code 100. They read the path, sign
 * counts and award from the activity, so awardBean must be set before construction.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class SignedRewardParams extends HashMap<String, String> {
    final SignedRewardDialogActivity2 activity;

    SignedRewardParams(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("signed_day", String.valueOf(activity.awardBean.hasSignNum));
        put("today_signed", String.valueOf(activity.awardBean.signNum));
        put("money", activity.awardBean.getAward);
        put("action", "100");
    }
}
