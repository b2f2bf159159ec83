/*
 * Report parameters for a tap on the how-to-make-money entry, carrying the fragment's path and its
 * slot id.
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Click on "how to make money".
 */
class HowMakeMoneyClickReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    HowMakeMoneyClickReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "how_make_money");
    }
}
