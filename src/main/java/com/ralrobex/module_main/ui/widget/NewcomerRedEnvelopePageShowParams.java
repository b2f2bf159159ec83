/*
 * Same as the red envelope page map plus action 100. It reads activity.redBag, so redBag must
 * already be non-null.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class NewcomerRedEnvelopePageShowParams extends HashMap<String, String> {
  final NewcomerRedEnvelopeDialogActivity2 activity;
  NewcomerRedEnvelopePageShowParams(NewcomerRedEnvelopeDialogActivity2 activity) {
    this.activity = activity;
    put("path",activity.getPath());
    put("slot_id","page");
    put("money",String.valueOf(activity.redBag.money));
        put("action","100");

  }
}
