/*
 * Report map for a failed splash preload, built from a SplashPreloadListener's adId and
 * preloadScene. It adds the error's full info as msg and action 404; both arguments are
 * dereferenced, so neither may be null.
 */
package com.dalsanex.lib_common_ad.ad;

import com.anythink.core.api.AdError;

import java.util.HashMap;

class SplashLoadFailParams extends HashMap<String,String> {

    final SplashPreloadListener outer;

    final AdError error;

    SplashLoadFailParams(SplashPreloadListener outer, AdError error) {
        this.outer = outer;
        this.error = error;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", outer.adId);
        put("ad_type", "splash");
        put("preload_scene", outer.preloadScene);
        put("msg", error.getFullErrorInfo());
        put("action", "404");
    }
}
