/*
 * Builds the exposure-report map for AwardJinBiGetDialog22. It holds the dialog's getPath value,
 * read at construction, the slot id expose and the action 100.
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Exposure report of AwardJinBiGetDialog22.
 */
class AwardJinBiGetDialog22ShowReport extends HashMap<String, String> {
    final AwardJinBiGetDialog22 dialog;
    AwardJinBiGetDialog22ShowReport(AwardJinBiGetDialog22 dialog) {
        super();
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "expose");
        put("action", "100");
    }
}
