/*
 * Wraps one ad info as extras under a single key; toString is called without a null check, so the
 * info must be non-null.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

class AdInfoExtras extends HashMap<String, String> {
    final AttachAdLoader owner;
    final ATAdInfo adInfo;

    AdInfoExtras(AttachAdLoader owner, ATAdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
        put("topon_ad_info", adInfo.toString());
    }
}
