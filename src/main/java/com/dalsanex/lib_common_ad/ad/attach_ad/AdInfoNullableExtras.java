/*
 * Feed-event extras: a map holding the ad info's string form under a single key, or an empty
 * string when the info is null.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

class AdInfoNullableExtras extends HashMap<String, String> {
    final TopOnNativeEventListener owner;
    final ATAdInfo adInfo;

    AdInfoNullableExtras(TopOnNativeEventListener owner, ATAdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
    }
}
