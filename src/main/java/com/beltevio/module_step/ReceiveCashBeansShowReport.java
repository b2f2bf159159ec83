package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Exposure of the main button in its "receive cash beans" state.
 */
class ReceiveCashBeansShowReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    ReceiveCashBeansShowReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "receive_cash_beans");
        // Only exposure reports carry action "100".
        put("action", "100");
    }
}
