/*
 * Play-end extras: a map holding the ad info's string form under a single key, or an empty string
 * when the info is null.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.reward_video;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

class PlayEndExtras extends HashMap<String, String> {
    final TopOnRewardListener owner;
    final ATAdInfo adInfo;

    PlayEndExtras(TopOnRewardListener owner, ATAdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
    }
}
