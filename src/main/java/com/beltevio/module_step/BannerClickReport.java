/*
 * Report parameters for a banner click, keyed by the fragment's current path and the fixed banner
 * slot id.
 */
package com.beltevio.module_step;

import java.util.HashMap;

/**
 * Click on the welfare banner.
 */
class BannerClickReport extends HashMap<String, String> {

    final WalkFragment2 fragment;

    BannerClickReport(WalkFragment2 fragment) {
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "banner");
    }
}
