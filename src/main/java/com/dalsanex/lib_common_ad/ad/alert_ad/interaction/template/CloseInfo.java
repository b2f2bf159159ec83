/*
 * Extras map that onInterstitialAdClose passes to reportClose for merging into CloseEvent; it
 * holds the ad info's text under topon_ad_info, and puts the key even when the info is null.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

class CloseInfo extends HashMap<String, String> {
    final TopOnInterstitialListener owner;
    final ATAdInfo adInfo;

    CloseInfo(TopOnInterstitialListener owner, ATAdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
    }

}
