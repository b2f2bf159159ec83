/*
 * Builds the same guide-page map as the show and close variants but with no action entry. Guide
 * fields are stored as they are, and HashMap keeps null values.
 */
package com.ralrobex.module_main.ui.widget;

import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.HashMap;

class FunctionGuideParams extends HashMap<String, String> {
  final FunctionGuideDialog dialog;
  final CommonLoadBean.NoviceGuide guide;
  FunctionGuideParams(FunctionGuideDialog dialog,CommonLoadBean.NoviceGuide guide) {
    this.dialog = dialog;
    this.guide = guide;
    put("path",dialog.getPath());
    put("slot_id","page");
    put("title_value",guide.title);
    put("Operationsid",guide.adId);
    put("link",guide.url);

  }
}
