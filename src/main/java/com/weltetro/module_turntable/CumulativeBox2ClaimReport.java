package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report sent when milestone box 2, already claimed, is tapped.
 */
class CumulativeBox2ClaimReport extends HashMap<String, String> {
    final TurntableFragment this0;
    CumulativeBox2ClaimReport(TurntableFragment this0) {
        super();
        this.this0 = this0;
        put("path", this0.getPath());
        put("slot_id", "box");
        put("type", "第二阶段里程碑");
        put("get_type", "已打开");
    }
}
