/*
 * Report fields sent once, on the first round info, when the first milestone box is not yet
 * received; tagged with the page path.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class BoxClaimableReportMap extends HashMap<String, String> {
    final TurntableFragment fragment;
    BoxClaimableReportMap(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "box");
        put("action", "100");
        put("type", "第一阶段里程碑");
        put("get_type", "可领取");
    }
}
