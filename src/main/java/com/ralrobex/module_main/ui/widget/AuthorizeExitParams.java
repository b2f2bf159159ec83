/*
 * Fixed map for the Authorize path with slot_id exit; it holds the dialog but uses nothing from
 * it.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class AuthorizeExitParams extends HashMap<String, String> {
  final DisagreeDialog dialog;
  AuthorizeExitParams(DisagreeDialog dialog) {
    this.dialog = dialog;
    put("path","Authorize");
    put("slot_id","exit");

  }
}
