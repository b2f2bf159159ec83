/*
 * Fixed key-value map for the Authorize path with slot_id agree, filled once in the constructor.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class AuthorizeAgreeParams extends HashMap<String, String> {
  final DisagreeDialog dialog;
  AuthorizeAgreeParams(DisagreeDialog dialog) {
    this.dialog = dialog;
    put("path","Authorize");
    put("slot_id","agree");

  }
}
