/*
 * Click report for the redouble button. It carries the activity's path (normal_signed from that
 * dialog), slot double, and the sign counts and award amount read from its award bean when it is
 * built.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class RedoubleClickParams extends HashMap<String, String> {
    final SignedRewardRedoubleDialogActivity activity;

    RedoubleClickParams(SignedRewardRedoubleDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "double");
        put("signed_day", String.valueOf(activity.awardBean.hasSignNum));
        put("today_signed", String.valueOf(activity.awardBean.signNum));
        put("money", activity.awardBean.getAward);
    }
}
