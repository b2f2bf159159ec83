package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Click on the main button in its "receive cash beans" state.
 */
class ReceiveCashBeansClickReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    ReceiveCashBeansClickReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        // The slot matches ReceiveCashBeansShowReport, which adds "action".
        put("slot_id", "receive_cash_beans");
    }
}
