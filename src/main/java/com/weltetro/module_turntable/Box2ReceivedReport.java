package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent on first load when milestone box 2 has already been claimed.
 */
class Box2ReceivedReport extends HashMap<String, String> {
    final TurntableFragment fragment;
    Box2ReceivedReport(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "box");
        put("action", "100");
        put("type", "第二阶段里程碑");
        // This differs from Box2NotReceivedReport only in get_type; type is the same fixed
        // milestone label.
        put("get_type", "已打开");
    }
}
