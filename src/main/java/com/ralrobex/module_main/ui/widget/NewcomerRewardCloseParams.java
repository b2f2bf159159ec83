/*
 * Map with a fixed path and a close_button slot; unlike most sibling maps, it never reads the
 * activity's path.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class NewcomerRewardCloseParams extends HashMap<String, String> {
  final NewcomerRewardDialogActivity2 activity;
  NewcomerRewardCloseParams(NewcomerRewardDialogActivity2 activity) {
    this.activity = activity;
    put("path","redbag_success");
    put("slot_id","close_button");

  }
}
