/*
 * Report parameters for the agree button in the agreement dialog, fixed under the Authorize path.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class AgreementAgreeParams extends HashMap<String, String> {
    final AgreementPrivacyDialog dialog;
    AgreementAgreeParams(AgreementPrivacyDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "agree");
    }
}
