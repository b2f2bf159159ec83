/*
 * Extras for a splash loaded report, built by TopOnSplashAd.showLoadedAd. "topon_ad_info" holds
 * the top ad info's toString text, or "" when it is null.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
class SplashLoadedInfoParams extends HashMap<String, String> {
    final TopOnSplashAd owner;
    final ATAdInfo adInfo;

    SplashLoadedInfoParams(TopOnSplashAd owner, ATAdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;

        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
    }
}
