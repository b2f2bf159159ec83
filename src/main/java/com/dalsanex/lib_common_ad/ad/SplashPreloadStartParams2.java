package com.dalsanex.lib_common_ad.ad;

import java.util.HashMap;

/**
 * Same keys and values as SplashPreloadStartParams; either one produces an identical report.
 */
class SplashPreloadStartParams2 extends HashMap<String,String> {

    final String adId;

    final String preloadScene;

    SplashPreloadStartParams2(String adId, String preloadScene) {
        this.adId = adId;
        this.preloadScene = preloadScene;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", this.adId);
        put("ad_type", "splash");
        put("preload_scene", this.preloadScene);
        put("action", "101");
    }
}
