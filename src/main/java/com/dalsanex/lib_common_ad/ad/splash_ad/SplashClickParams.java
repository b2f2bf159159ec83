/*
 * Click report for a splash ad, built from its AdConfig, with ad_type fixed to "splash" and no
 * action key of its own.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
class SplashClickParams extends HashMap<String, String> {
    final SplashAdBase splashAd;
    final Map extras;

    SplashClickParams(SplashAdBase splashAd, Map extras) {
        this.splashAd = splashAd;
        this.extras = extras;

        put("scene_id", splashAd.config.adSlot);
        put("ad_pf", splashAd.config.platform);
        put("ad_id", splashAd.config.codeId);
        put("ad_model", splashAd.config.adModel);
        put("ad_type", "splash");

        put("touch_mistake", splashAd.config.isTouch);

        // Extras are merged last, so any key they share with the entries above replaces that
        // entry.
        if (this.extras != null) {
            putAll(extras);
        }
    }
}
