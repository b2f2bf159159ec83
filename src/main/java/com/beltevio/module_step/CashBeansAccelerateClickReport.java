package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Click on the main button in its "accelerate" state.
 */
class CashBeansAccelerateClickReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    CashBeansAccelerateClickReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        // The slot matches the exposure report. Only the exposure report adds "action".
        put("slot_id", "cash_beans_accelerate");
    }
}
