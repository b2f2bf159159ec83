/*
 * Builds the string map sent with each periodic report: fixed path, slot and action values, the
 * tick number, and the current app status from ActivityStack.
 */
package com.ralrobex.module_main.provider;

import com.ralrobex.lib_base.base.ActivityStack;

import java.util.HashMap;

class ReportParams extends HashMap<String, String> {

    final Long survivalTime;
    final ReportConsumer outer;

    ReportParams(ReportConsumer outer, Long survivalTime) {
        this.outer = outer;
        this.survivalTime = survivalTime;
        put("path", "app");
        put("slot_id", "app");
        // The tick counter as a decimal string; the third tick, for example, gives "2".
        put("survival_time", String.valueOf(survivalTime));
        put("app_status", String.valueOf(ActivityStack.getInstance().getAppStatus()));
        put("action", "500");
    }
}
