/*
 * Report parameters for a tap on the withdraw progress bar: the fragment's current path and the
 * withdraw_progress slot id.
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Click on the withdraw progress bar.
 */
class WithdrawProgressClickReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    WithdrawProgressClickReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "withdraw_progress");
    }
}
