package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Exposure report of the coin award popup (AwardJinBiGetDialog21) of a spin.
 */
class AwardJinBiGet21ReportMap extends HashMap<String, String> {
    final TurntableFragment fragment;
    AwardJinBiGet21ReportMap(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
        put("path", fragment.getPath());
        put("slot_id", "award");
        put("action", "100");
        // coin comes from fragment.roundStep when the map is built, so that step must already be
        // set.
        put("coin", "" + fragment.roundStep.coin);
    }
}
