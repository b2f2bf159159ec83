/*
 * Exposure report built each time round info arrives, recording remaining spins and the auto-spin
 * state; it needs roundInfo already set.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class ExposeReportMap extends HashMap<String, String> {
    final TurntableFragment fragment;
    ExposeReportMap(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "expose");
        put("action", "100");
        put("rest_number", "" + fragment.roundInfo.surplus);
        put("auto_wheel", fragment.autoSwitch.isChecked()?"开启":"关闭");
    }
}
