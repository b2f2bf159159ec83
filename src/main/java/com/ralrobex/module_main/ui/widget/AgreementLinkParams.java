package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Report parameters for the user agreement link in the agreement dialog, fixed under the
 * Authorize path.
 */
class AgreementLinkParams extends HashMap<String, String> {
    final AgreementPrivacyDialog dialog;
    /**
     * The dialog is kept as a field but adds no entry; both values are fixed.
     */
    AgreementLinkParams(AgreementPrivacyDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "agreement");
    }
}
