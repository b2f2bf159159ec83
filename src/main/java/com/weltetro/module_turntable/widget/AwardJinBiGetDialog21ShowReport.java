/*
 * Builds the exposure-report map for AwardJinBiGetDialog21. It holds the dialog's path, taken from
 * getPath when the map is built, the slot id expose and the action 100.
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Exposure report of AwardJinBiGetDialog21.
 */
class AwardJinBiGetDialog21ShowReport extends HashMap<String, String> {
    final AwardJinBiGetDialog21 dialog;
    AwardJinBiGetDialog21ShowReport(AwardJinBiGetDialog21 dialog) {
        super();
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "expose");
        put("action", "100");
    }
}
