package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Exposure of the main button in its "keep up" state.
 */
class KeepUpShowReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    KeepUpShowReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "keep_up");
        // Only exposure reports carry action "100".
        put("action", "100");
    }
}
