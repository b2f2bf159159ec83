package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Exposure of the main button in its "accelerate" state.
 */
class CashBeansAccelerateShowReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    CashBeansAccelerateShowReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "cash_beans_accelerate");
        // Only exposure reports carry action "100"; the click report with the same slot_id omits
        // it.
        put("action", "100");
    }
}
