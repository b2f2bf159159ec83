/*
 * Extras map that handleLoaded passes to reportLoaded for LoadedEvent; unlike its siblings it is
 * owned by the ad rather than the listener, and handleLoaded builds it only for non-null ad info.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

class LoadedInfo extends HashMap<String, String> {
    final TopOnInterstitialAd owner;
    final ATAdInfo adInfo;

    LoadedInfo(TopOnInterstitialAd owner, ATAdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
    }

}
