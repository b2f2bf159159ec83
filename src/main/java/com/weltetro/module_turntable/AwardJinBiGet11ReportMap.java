package com.weltetro.module_turntable;

import java.util.HashMap;

/**
 * Exposure report of the coin award popup (AwardJinBiGetDialog11) of a spin.
 */
class AwardJinBiGet11ReportMap extends HashMap<String, String> {
    final TurntableFragment this0;
    AwardJinBiGet11ReportMap(TurntableFragment this0) {
        super();
        this.this0 = this0;
        put("path", this0.getPath());
        put("slot_id", "award");
        put("action", "100");
        put("coin", "" + this0.roundStep.coin);
    }
}
