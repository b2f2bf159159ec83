/*
 * Tracking map built by reportVideoComplete: config fields, ad type, video id and action 700,
 * followed by any extras, which override matching keys.
 */
package com.dalsanex.lib_common_ad.ad.base;

import java.util.HashMap;
import java.util.Map;

class VideoCompleteEvent extends HashMap<String, String> {
    final BaseAd owner;
    final Map extras;

    VideoCompleteEvent(BaseAd owner, Map extras) {
        this.owner = owner;
        this.extras = extras;
        put("scene_id", owner.config.adSlot);
        put("ad_pf", owner.config.platform);
        put("ad_id", owner.config.codeId);
        put("ad_type", owner.adType);
        put("ad_model", owner.config.adModel);
        put("ad_order", owner.config.sortOrder);
        put("touch_mistake", owner.config.isTouch);
        put("video_id", owner.getVideoId());
        put("action", "700");
        if (extras != null)
            putAll(extras);
    }

}
