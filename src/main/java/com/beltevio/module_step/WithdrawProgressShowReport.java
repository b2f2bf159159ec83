/*
 * Exposure report parameters for the withdraw progress bar, with the same path and slot id as its
 * click report plus an action value.
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Exposure of the withdraw progress bar.
 */
class WithdrawProgressShowReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    WithdrawProgressShowReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "withdraw_progress");
        put("action", "100");
    }
}
