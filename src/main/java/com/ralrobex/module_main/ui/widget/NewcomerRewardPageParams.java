/*
 * Reward page map with the path read from the activity, slot page and action 300.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class NewcomerRewardPageParams extends HashMap<String, String> {
  final NewcomerRewardDialogActivity2 activity;
  NewcomerRewardPageParams(NewcomerRewardDialogActivity2 activity) {
    this.activity = activity;
    put("path",activity.getPath());
    put("slot_id","page");
        put("action","300");

  }
}
