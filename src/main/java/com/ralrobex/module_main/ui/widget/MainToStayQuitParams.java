/*
 * Map for the stay dialog's quit slot; getPath() is called once, during construction.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class MainToStayQuitParams extends HashMap<String, String> {
  final MainToStayDialogActivity activity;
  MainToStayQuitParams(MainToStayDialogActivity activity) {
    this.activity = activity;
    put("path",activity.getPath());
    put("slot_id","quit");

  }
}
