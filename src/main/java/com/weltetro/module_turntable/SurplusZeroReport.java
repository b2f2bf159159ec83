package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent when a spin uses up the day's last spin.
 */
class SurplusZeroReport extends HashMap<String, String> {
    final TurntableFragment this0;
    SurplusZeroReport(TurntableFragment this0) {
        super();
        this.this0 = this0;
        put("path", this0.getPath());
        put("slot_id", "rest_number");
        put("action", "100");
        put("rest_number", "0");
    }
}
