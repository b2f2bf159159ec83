package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent when a spin uses up the day's last spin.
 */
class SurplusZeroReport extends HashMap<String, String> {
    final TurntableFragment fragment;
    SurplusZeroReport(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "rest_number");
        put("action", "100");
        // rest_number is always sent as the constant 0. This report carries no live spin count.
        put("rest_number", "0");
    }
}
