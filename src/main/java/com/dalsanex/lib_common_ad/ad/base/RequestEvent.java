/*
 * Tracking map for an ad request, built by reportRequest before loading: config fields, ad type,
 * video id and action 101.
 */
package com.dalsanex.lib_common_ad.ad.base;

import java.util.HashMap;
import java.util.Map;

class RequestEvent extends HashMap<String, String> {
    final BaseAd owner;
    final Map extras;

    RequestEvent(BaseAd parent, Map extras) {
        this.owner = parent;
        this.extras = extras;
        put("scene_id", parent.config.adSlot);
        put("ad_pf", parent.config.platform);
        put("ad_id", parent.config.codeId);
        put("ad_type", parent.adType);
        put("ad_model", parent.config.adModel);
        put("ad_order", parent.config.sortOrder);
        put("touch_mistake", parent.config.isTouch);
        put("video_id", parent.getVideoId());
        put("action", "101");
        // The TopOn interstitial passes null extras here, so only the base keys are sent.
        if (extras != null)
            putAll(extras);
    }

}
