/*
 * Dismiss report for a splash ad. It carries the config's scene, platform, code id, model and
 * touch fields, with ad_type "splash" and action "300".
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
class SplashDismissParams extends HashMap<String, String> {
    final SplashAdBase splashAd;
    final Map extras;

    SplashDismissParams(SplashAdBase splashAd, Map extras) {
        this.splashAd = splashAd;
        this.extras = extras;

        put("scene_id", splashAd.config.adSlot);
        put("ad_pf", splashAd.config.platform);
        put("ad_id", splashAd.config.codeId);
        put("ad_model", splashAd.config.adModel);
        put("ad_type", "splash");

        put("touch_mistake", splashAd.config.isTouch);

        put("action", "300");

        // Extras go in last and overwrite any matching key above, including action.
        if (this.extras != null) {
            putAll(extras);
        }
    }
}
