package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Click on the main button in its "keep up" state.
 */
class KeepUpClickReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    KeepUpClickReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        // The slot matches KeepUpShowReport, which adds "action".
        put("slot_id", "keep_up");
    }
}
