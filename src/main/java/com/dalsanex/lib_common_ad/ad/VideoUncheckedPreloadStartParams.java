package com.dalsanex.lib_common_ad.ad;

import java.util.HashMap;

/**
 * Sent when a preload starts without the ready check; same keys and values as
 * VideoPreloadStartParams, so either one produces an identical report.
 */
class VideoUncheckedPreloadStartParams extends HashMap<String,String> {

    final String adId;

    final String preloadScene;

    VideoUncheckedPreloadStartParams(String adId, String preloadScene) {
        this.adId = adId;
        this.preloadScene = preloadScene;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", this.adId);
        put("ad_type", "video");
        put("preload_scene", this.preloadScene);
        // Only ad_type "video" differs from the pic and splash start params.
        put("action", "101");
    }
}
