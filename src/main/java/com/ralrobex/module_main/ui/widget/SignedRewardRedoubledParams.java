/*
 * Page map built from the activity's path and awardBean: hasSignNum becomes signed_day, signNum
 * becomes today_signed and getAward becomes money, with action 100. awardBean must be set first.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class SignedRewardRedoubledParams extends HashMap<String, String> {
  final SignedRewardRedoubledDialogActivity activity;
  SignedRewardRedoubledParams(SignedRewardRedoubledDialogActivity activity) {
    this.activity = activity;
    put("path",activity.getPath());
    put("slot_id","page");
    put("signed_day",String.valueOf(activity.awardBean.hasSignNum));
    put("today_signed",String.valueOf(activity.awardBean.signNum));
    put("money",activity.awardBean.getAward);
        put("action","100");

  }
}
