/*
 * Report map with ad_type video and action 101, built from the given ad id and preload scene;
 * HashMap accepts null values, so a null preloadScene is stored as null.
 */
package com.dalsanex.lib_common_ad.ad;

import java.util.HashMap;

class VideoPreloadStartParams extends HashMap<String,String> {

    final String adId;

    final String preloadScene;

    VideoPreloadStartParams(String adId, String preloadScene) {
        this.adId = adId;
        this.preloadScene = preloadScene;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", this.adId);
        put("ad_type", "video");
        put("preload_scene", this.preloadScene);
        put("action", "101");
    }
}
