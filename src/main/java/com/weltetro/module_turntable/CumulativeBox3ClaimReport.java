package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent when milestone box 3, already claimed, is tapped.
 */
class CumulativeBox3ClaimReport extends HashMap<String, String> {
    final TurntableFragment this0;
    CumulativeBox3ClaimReport(TurntableFragment this0) {
        super();
        this.this0 = this0;
        put("path", this0.getPath());
        put("slot_id", "box");
        put("type", "第三阶段里程碑");
        put("get_type", "已打开");
    }
}
