/*
 * Report map for a loaded splash preload, built from a SplashPreloadListener's adId and
 * preloadScene, with action 102.
 */
package com.dalsanex.lib_common_ad.ad;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

class SplashLoadSuccessParams extends HashMap<String,String> {

    final SplashPreloadListener outer;

    final ATAdInfo adInfo;

    SplashLoadSuccessParams(SplashPreloadListener outer, ATAdInfo adInfo) {
        this.outer = outer;
        this.adInfo = adInfo;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", outer.adId);
        put("ad_type", "splash");
        put("preload_scene", outer.preloadScene);
        // A null ad info becomes an empty string; otherwise the value is the ad info's toString.
        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
        put("action", "102");
    }
}
