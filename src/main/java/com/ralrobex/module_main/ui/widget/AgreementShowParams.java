package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Report parameters for showing the agreement dialog, fixed under the Authorize path.
 */
class AgreementShowParams extends HashMap<String, String> {
    final AgreementPrivacyDialog dialog;
    AgreementShowParams(AgreementPrivacyDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "agreement");
    }
}
