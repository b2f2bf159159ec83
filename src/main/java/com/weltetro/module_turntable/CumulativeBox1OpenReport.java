package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent when milestone box 1 is tapped while claimable and its dialog opens.
 */
class CumulativeBox1OpenReport extends HashMap<String, String> {
    final TurntableFragment fragment;
    CumulativeBox1OpenReport(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "box");
        put("type", "第一阶段里程碑");
        // Only get_type separates this from CumulativeBox1ClaimReport; unlike the first-load
        // reports, no action key is sent.
        put("get_type", "可领取");
    }
}
