/*
 * Fills the report map when it is built. The path comes from the listener's fragment, the slot is
 * fixed, and the switch state is one of two labels.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Report of a change of the auto-spin switch.
 */
class AutoSwitchReport extends HashMap<String, String> {
    final AutoSwitchListener listener;
    AutoSwitchReport(AutoSwitchListener listener, boolean isChecked) {
        super();
        this.listener = listener;
        put("path", listener.fragment.getPath());
        put("slot_id", "auto_wheel");
        // The key equals the slot id. A checked switch gives "开启", an unchecked one "关闭".
        put("auto_wheel", isChecked ? "开启" : "关闭");
    }
}
