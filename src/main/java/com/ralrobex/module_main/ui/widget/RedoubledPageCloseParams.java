/*
 * Report for the redoubled dialog's confirm button. It has slot page, action 300, a fixed
 * close_type label, and path normal_signed_double, with the sign counts and award from the
 * activity's bean.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class RedoubledPageCloseParams extends HashMap<String, String> {
    final SignedRewardRedoubledDialogActivity activity;

    RedoubledPageCloseParams(SignedRewardRedoubledDialogActivity activity) {
        this.activity = activity;
        put("path", activity.getPath());
        put("slot_id", "page");
        put("signed_day", String.valueOf(activity.awardBean.hasSignNum));
        put("today_signed", String.valueOf(activity.awardBean.signNum));
        put("money", activity.awardBean.getAward);
        put("close_type", "矩形按钮");
        put("action", "300");
    }
}
