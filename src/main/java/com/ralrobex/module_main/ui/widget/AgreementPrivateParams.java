/*
 * Report parameters for the agreement dialog, fixed under the Authorize path with the slot id
 * private.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class AgreementPrivateParams extends HashMap<String, String> {
    final AgreementPrivacyDialog dialog;

    AgreementPrivateParams(AgreementPrivacyDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "private");
    }
}
