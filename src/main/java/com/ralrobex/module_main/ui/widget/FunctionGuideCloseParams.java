/*
 * Builds a guide-page map from the dialog's path and the guide's title, ad id and link, with
 * action 300. It differs from the show variant only in that action value.
 */
package com.ralrobex.module_main.ui.widget;

import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.HashMap;

class FunctionGuideCloseParams extends HashMap<String, String> {
  final FunctionGuideDialog dialog;
  final CommonLoadBean.NoviceGuide guide;
  FunctionGuideCloseParams(FunctionGuideDialog dialog,CommonLoadBean.NoviceGuide guide) {
    this.dialog = dialog;
    this.guide = guide;
    put("path",dialog.getPath());
    put("slot_id","page");
    put("title_value",guide.title);
    put("Operationsid",guide.adId);
    put("link",guide.url);
        put("action","300");

  }
}
