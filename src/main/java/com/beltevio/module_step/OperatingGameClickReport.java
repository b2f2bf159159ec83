package com.beltevio.module_step;

import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.HashMap;

/**
 * Click on one operating-game icon. position is the icon's index, link its target.
 */
class OperatingGameClickReport extends HashMap<String, String> {

    final WalkFragment2 fragment;
    final AdInfo adInfo;

    OperatingGameClickReport(WalkFragment2 fragment, int index, AdInfo adInfo) {
        this.fragment = fragment;
        this.adInfo = adInfo;

        put("path", fragment.getPath());
        put("slot_id", "operating_game");
        // adInfo must be non-null. Its id and url go in as they are, null included.
        put("id", adInfo.adId);
        put("link", adInfo.url);
        // The index as text, e.g. "0" for the first icon.
        put("position", String.valueOf(index));
    }
}
