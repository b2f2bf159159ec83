/*
 * Exit report for the redouble dialog's close button, with slot page and action 300. Path, sign
 * counts and award are read from the activity's bean at construction, so awardBean must already be
 * set.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class RedoublePageExitParams extends HashMap<String, String> {
    final SignedRewardRedoubleDialogActivity activity;

    RedoublePageExitParams(SignedRewardRedoubleDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("signed_day", String.valueOf(activity.awardBean.hasSignNum));
        put("today_signed", String.valueOf(activity.awardBean.signNum));
        put("money", activity.awardBean.getAward);
        put("action", "300");
    }
}
