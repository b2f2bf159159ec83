/*
 * Page-show report for the redouble dialog, sent at the end of initView. It has the same fields as
 * the exit report but action 100, so the two events differ only in action.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class RedoublePageShowParams extends HashMap<String, String> {
    final SignedRewardRedoubleDialogActivity activity;

    RedoublePageShowParams(SignedRewardRedoubleDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("signed_day", String.valueOf(activity.awardBean.hasSignNum));
        put("today_signed", String.valueOf(activity.awardBean.signNum));
        put("money", activity.awardBean.getAward);
        put("action", "100");
    }
}
