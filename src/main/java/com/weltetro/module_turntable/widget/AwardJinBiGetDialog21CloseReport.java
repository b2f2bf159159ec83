/*
 * Builds the click-report map for ll_close in AwardJinBiGetDialog21. It holds the dialog's page
 * path, read from getPath when the map is built, and the slot id close.
 */
package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Click report of ll_close in AwardJinBiGetDialog21.
 */
class AwardJinBiGetDialog21CloseReport extends HashMap<String, String> {
    final AwardJinBiGetDialog21 dialog;
    AwardJinBiGetDialog21CloseReport(AwardJinBiGetDialog21 dialog) {
        super();
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "close");
    }
}
