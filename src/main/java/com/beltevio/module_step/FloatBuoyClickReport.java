/*
 * Report parameters for a tap on the floating gift buoy: the fragment's current path and the
 * float_buoy slot id.
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Click on the floating gift buoy.
 */
class FloatBuoyClickReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    FloatBuoyClickReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "float_buoy");
    }
}
