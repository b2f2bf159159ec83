/*
 * Request report for a splash ad, sent before the ad is shown or loaded. It carries the config
 * fields, ad_type "splash" and action "101".
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
class SplashRequestParams extends HashMap<String, String> {
    final SplashAdBase splashAd;
    final Map extras;

    SplashRequestParams(SplashAdBase splashAd, Map extras) {
        this.splashAd = splashAd;
        this.extras = extras;

        put("scene_id", splashAd.config.adSlot);
        put("ad_pf", splashAd.config.platform);
        put("ad_id", splashAd.config.codeId);
        put("ad_model", splashAd.config.adModel);
        put("ad_type", "splash");

        put("touch_mistake", splashAd.config.isTouch);

        put("action", "101");

        // TopOnSplashAd passes null extras here, so in that case the map holds only the fixed
        // keys.
        if (this.extras != null) {
            putAll(extras);
        }
    }
}
