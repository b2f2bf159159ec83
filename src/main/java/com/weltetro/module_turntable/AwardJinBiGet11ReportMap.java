package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Exposure report of the coin award popup (AwardJinBiGetDialog11) of a spin.
 */
class AwardJinBiGet11ReportMap extends HashMap<String, String> {
    final TurntableFragment fragment;
    AwardJinBiGet11ReportMap(TurntableFragment fragment) {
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
