/*
 * Fixed map for the redbag path, main slot and action 100. The stored activity is not read.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class RedEnvelopeMainParams extends HashMap<String, String> {
  final NewcomerRedEnvelopeDialogActivity2 activity;
  RedEnvelopeMainParams(NewcomerRedEnvelopeDialogActivity2 activity) {
    this.activity = activity;
    put("path","redbag");
    put("slot_id","main");
        put("action","100");

  }
}
