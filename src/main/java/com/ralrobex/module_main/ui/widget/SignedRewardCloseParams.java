/*
 * Report parameters for closing the signed-reward page: the activity's path, the sign counts and
 * award amount from its awardBean, a close type label and action code 300.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class SignedRewardCloseParams extends HashMap<String, String> {
    final SignedRewardDialogActivity2 activity;

    SignedRewardCloseParams(SignedRewardDialogActivity2 activity) {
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
