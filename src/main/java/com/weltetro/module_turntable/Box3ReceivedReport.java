package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent on first load when milestone box 3 has already been claimed.
 */
class Box3ReceivedReport extends HashMap<String, String> {
    final TurntableFragment fragment;
    Box3ReceivedReport(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "box");
        put("action", "100");
        put("type", "第三阶段里程碑");
        // Only get_type differs from Box3NotReceivedReport; keep the other keys in step between
        // the two.
        put("get_type", "已打开");
    }
}
