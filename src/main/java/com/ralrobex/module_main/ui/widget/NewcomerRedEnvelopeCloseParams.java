/*
 * Map for the red envelope close slot, holding the activity's path and the red bag's money as
 * text. redBag must be set first, or construction throws.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class NewcomerRedEnvelopeCloseParams extends HashMap<String, String> {
  final NewcomerRedEnvelopeDialogActivity2 activity;
  NewcomerRedEnvelopeCloseParams(NewcomerRedEnvelopeDialogActivity2 activity) {
    this.activity = activity;
    put("path",activity.getPath());
    put("slot_id","close");
    put("money",String.valueOf(activity.redBag.money));

  }
}
