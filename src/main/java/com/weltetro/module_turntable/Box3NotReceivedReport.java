package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent on first load when milestone box 3 has not been claimed yet.
 */
class Box3NotReceivedReport extends HashMap<String, String> {
    final TurntableFragment fragment;
    Box3NotReceivedReport(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "box");
        put("action", "100");
        put("type", "第三阶段里程碑");
        // Only get_type differs from Box3ReceivedReport; keep the other keys in step between the
        // two.
        put("get_type", "可领取");
    }
}
