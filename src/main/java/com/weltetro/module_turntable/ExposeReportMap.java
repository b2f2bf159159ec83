package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Exposure report: snapshot of remaining spins and auto-spin switch state; roundInfo must already
 * be set.
 */
class ExposeReportMap extends HashMap<String, String> {
    final TurntableFragment this0;
    ExposeReportMap(TurntableFragment this0) {
        super();
        this.this0 = this0;
        put("path", this0.getPath());
        put("slot_id", "expose");
        put("action", "100");
        put("rest_number", "" + this0.roundInfo.surplus);
        put("auto_wheel", this0.autoSwitch.isChecked()?"开启":"关闭");
    }
}
