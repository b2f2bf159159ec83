/*
 * Error report for a splash ad, carrying the config fields, ad_type "splash" and the error text
 * under "msg".
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
class SplashErrorParams extends HashMap<String, String> {
    final SplashAdBase splashAd;
    final String msg;
    final boolean success;
    final Map extras;

    SplashErrorParams(SplashAdBase splashAd, String msg, boolean success, Map extras) {
        this.splashAd = splashAd;
        this.msg = msg;
        this.success = success;
        this.extras = extras;

        put("scene_id", splashAd.config.adSlot);
        put("ad_pf", splashAd.config.platform);
        put("ad_id", splashAd.config.codeId);
        put("ad_model", splashAd.config.adModel);
        put("ad_type", "splash");
        put("msg", msg);

        put("touch_mistake", splashAd.config.isTouch);

        // success receives SplashAdBase's startToOpen flag. TopOnSplashListener always passes
        // false, so its load timeouts and no-fill errors are reported as 404.
        if (this.success) {
            put("action", "405");
        } else {
            put("action", "404");
        }

        // These are merged last, so extras override any key set above.
        if (this.extras != null) {
            putAll(this.extras);
        }

    }
}
