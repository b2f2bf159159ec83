package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Click on the coin balance or the withdraw entry.
 */
class TokenClickReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    TokenClickReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        // Shared by the coin balance and the withdraw entry, which cannot be told apart in the
        // report.
        put("slot_id", "token");
    }
}
