/*
 * Tracking map for a close, built by reportClose: the ad's config fields, type and video id, plus
 * valid as "1" or "0" and action 300.
 */
package com.dalsanex.lib_common_ad.ad.base;

import java.util.HashMap;
import java.util.Map;

class CloseEvent extends HashMap<String, String> {
    final BaseAd owner;
    final boolean valid;
    final Map extras;

    CloseEvent(BaseAd owner, boolean valid, Map extras) {
        this.owner = owner;
        this.valid = valid;
        this.extras = extras;
        put("scene_id", owner.config.adSlot);
        put("ad_pf", owner.config.platform);
        put("ad_id", owner.config.codeId);
        put("ad_type", owner.adType);
        put("ad_model", owner.config.adModel);
        put("ad_order", owner.config.sortOrder);
        put("touch_mistake", owner.config.isTouch);
        put("valid", valid ? "1" : "0");
        put("video_id", owner.getVideoId());
        put("action", "300");
        // Extras go in last and override any key above, including valid.
        if (extras != null)
            putAll(extras);
    }

}
