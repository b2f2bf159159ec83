/*
 * Fixed map for the Authorize path with slot_id agreement; the stored dialog is never read here.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class AuthorizeAgreementParams extends HashMap<String, String> {
  final DisagreeDialog dialog;
  AuthorizeAgreementParams(DisagreeDialog dialog) {
    this.dialog = dialog;
    put("path","Authorize");
    put("slot_id","agreement");

  }
}
