/*
 * Red envelope page map: the activity's path, slot page and the money string. It has no action
 * key.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class NewcomerRedEnvelopePageParams extends HashMap<String, String> {
  final NewcomerRedEnvelopeDialogActivity2 activity;
  NewcomerRedEnvelopePageParams(NewcomerRedEnvelopeDialogActivity2 activity) {
    this.activity = activity;
    put("path",activity.getPath());
    put("slot_id","page");
    put("money",String.valueOf(activity.redBag.money));

  }
}
