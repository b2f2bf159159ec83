/*
 * Holds the extras for a dislike report: the ad info's toString under topon_ad_info, or an empty
 * string when no info is given.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

class DislikeExtras extends HashMap<String, String> {
    final ATAdInfo adInfo;
    final TopOnDislikeListener dislikeListener;
    DislikeExtras(TopOnDislikeListener dislikeListener, ATAdInfo adInfo) {
        this.dislikeListener = dislikeListener;
        this.adInfo = adInfo;
        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
    }
}
