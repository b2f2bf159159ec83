/*
 * Exposure report parameters for the gift buoy, matching the click report's path and slot id plus
 * an extra action value.
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Exposure of the floating gift buoy.
 */
class FloatBuoyShowReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    FloatBuoyShowReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "float_buoy");
        put("action", "100");
    }
}
