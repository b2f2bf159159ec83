/*
 * Report parameters for the agreement dialog, fixed under the Authorize path with the slot id
 * think_again.
 */
package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

class AgreementThinkAgainParams extends HashMap<String, String> {
    final AgreementPrivacyDialog dialog;
    AgreementThinkAgainParams(AgreementPrivacyDialog dialog) {
        this.dialog = dialog;
        put("path", "Authorize");
        put("slot_id", "think_again");
    }
}
