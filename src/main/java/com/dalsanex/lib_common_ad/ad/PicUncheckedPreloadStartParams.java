package com.dalsanex.lib_common_ad.ad;

import java.util.HashMap;

/**
 * Sent when a preload starts without the ready check; same keys and values as
 * PicPreloadStartParams, so either one produces an identical report.
 */
class PicUncheckedPreloadStartParams extends HashMap<String,String> {

    final String adId;

    final String preloadScene;

    PicUncheckedPreloadStartParams(String adId, String preloadScene) {
        this.adId = adId;
        this.preloadScene = preloadScene;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", this.adId);
        put("ad_type", "pic");
        put("preload_scene", this.preloadScene);
        // Action "101" marks the start. adId and preloadScene are stored as given, null included.
        put("action", "101");
    }
}
