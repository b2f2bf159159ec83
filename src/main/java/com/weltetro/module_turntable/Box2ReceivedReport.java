package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent on first load when milestone box 2 has already been claimed.
 */
class Box2ReceivedReport extends HashMap<String, String> {
    final TurntableFragment this0;
    Box2ReceivedReport(TurntableFragment this0) {
        super();
        this.this0 = this0;
        put("path", this0.getPath());
        put("slot_id", "box");
        put("action", "100");
        put("type", "第二阶段里程碑");
        put("get_type", "已打开");
    }
}
