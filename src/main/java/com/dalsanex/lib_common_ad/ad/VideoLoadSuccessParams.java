/*
 * Report map for a loaded reward video preload, sent by
 * RewardVideoPreloadListener.onRewardedVideoAdLoaded, with the listener's scene as ad_id and
 * action 102.
 */
package com.dalsanex.lib_common_ad.ad;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;

class VideoLoadSuccessParams extends HashMap<String,String> {

    final RewardVideoPreloadListener listener;

    final ATAdInfo adInfo;

    VideoLoadSuccessParams(RewardVideoPreloadListener listener, ATAdInfo adInfo) {
        this.listener = listener;
        this.adInfo = adInfo;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", listener.scene);
        put("ad_type", "video");
        put("preload_scene", listener.preloadScene);
        // A null ad info becomes an empty string; otherwise the value is the ad info's toString.
        put("topon_ad_info", this.adInfo == null ? "" : this.adInfo.toString());
        put("action", "102");
    }
}
