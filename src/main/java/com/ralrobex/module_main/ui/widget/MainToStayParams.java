/*
 * Builds the same two entries as the page variant: the activity's path and slot_id page.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class MainToStayParams extends HashMap<String, String> {
  final MainToStayDialogActivity activity;
  MainToStayParams(MainToStayDialogActivity activity) {
    this.activity = activity;
    put("path",activity.getPath());
    put("slot_id","page");

  }
}
