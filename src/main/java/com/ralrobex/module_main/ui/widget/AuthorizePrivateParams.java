/*
 * Fixed map for the Authorize path with slot_id private, filled once when the object is built.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class AuthorizePrivateParams extends HashMap<String, String> {
  final DisagreeDialog dialog;
  AuthorizePrivateParams(DisagreeDialog dialog) {
    this.dialog = dialog;
    put("path","Authorize");
    put("slot_id","private");

  }
}
