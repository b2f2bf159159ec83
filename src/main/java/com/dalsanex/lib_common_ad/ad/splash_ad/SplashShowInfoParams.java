/*
 * Extras for a splash show report: "topon_ad_info" holds the TopOn ad info's toString text, or ""
 * for a null info. The listener reference is kept but not sent.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
class SplashShowInfoParams extends HashMap<String, String> {
    final TopOnSplashListener listener;
    final ATAdInfo adInfo;

    SplashShowInfoParams(TopOnSplashListener listener, ATAdInfo adInfo) {
        this.listener = listener;
        this.adInfo = adInfo;

        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
    }
}
