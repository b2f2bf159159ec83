/*
 * Extras map that onInterstitialAdClicked passes to reportClick, where ClickEvent merges it in; it
 * stores the ad info's text under topon_ad_info, and puts the key even when the info is null.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

class ClickInfo extends HashMap<String, String> {
    final TopOnInterstitialListener owner;
    final ATAdInfo adInfo;

    ClickInfo(TopOnInterstitialListener owner, ATAdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
    }

}
