/*
 * Map for the stay dialog's page slot, with path read from the activity when the map is
 * constructed.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class MainToStayPageParams extends HashMap<String, String> {
  final MainToStayDialogActivity activity;
  MainToStayPageParams(MainToStayDialogActivity activity) {
    this.activity = activity;
    put("path",activity.getPath());
    put("slot_id","page");

  }
}
