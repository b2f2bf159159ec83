package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent when milestone box 2, already claimed, is tapped.
 */
class CumulativeBox2ClaimReport extends HashMap<String, String> {
    final TurntableFragment fragment;
    CumulativeBox2ClaimReport(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "box");
        put("type", "第二阶段里程碑");
        // Only get_type separates this from CumulativeBox2OpenReport; unlike the first-load
        // reports, no action key is sent.
        put("get_type", "已打开");
    }
}
