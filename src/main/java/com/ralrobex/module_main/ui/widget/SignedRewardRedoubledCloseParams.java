package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class SignedRewardRedoubledCloseParams extends HashMap<String, String> {
  final SignedRewardRedoubledDialogActivity activity;
  /**
   * Reads the activity's awardBean at construction, so awardBean must already be set or this throws.
   */
  SignedRewardRedoubledCloseParams(SignedRewardRedoubledDialogActivity activity) {
    this.activity = activity;
    put("path",activity.getPath());
    put("slot_id","page");
    put("signed_day",String.valueOf(activity.awardBean.hasSignNum));
    put("today_signed",String.valueOf(activity.awardBean.signNum));
    put("money",activity.awardBean.getAward);
        // Only the close event carries close_type, and its action is 300 where the shown event
        // uses 100.
        put("close_type","关闭按钮");
        put("action","300");

  }
}
