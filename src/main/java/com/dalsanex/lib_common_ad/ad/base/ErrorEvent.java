/*
 * Tracking map built by reportError with the ad's config fields, type, video id and the error text
 * under msg.
 */
package com.dalsanex.lib_common_ad.ad.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking payload for an error. render picks the action: true gives "405", false gives "404".
 * msg holds the error text.
 */
class ErrorEvent extends HashMap<String, String> {
    final BaseAd owner;
    final String message;
    final boolean render;
    final Map extras;

    ErrorEvent(BaseAd owner, String message, boolean render, Map extras) {
        this.owner = owner;
        this.message = message;
        this.render = render;
        this.extras = extras;
        put("scene_id", owner.config.adSlot);
        put("ad_pf", owner.config.platform);
        put("ad_id", owner.config.codeId);
        put("ad_type", owner.adType);
        put("ad_model", owner.config.adModel);
        put("ad_order", owner.config.sortOrder);
        put("touch_mistake", owner.config.isTouch);
        put("video_id", owner.getVideoId());
        put("msg", message);
        // For example, onInterstitialAdLoadFail passes render false, giving 404, and
        // onInterstitialAdVideoError passes true, giving 405.
        put("action", render ? "405" : "404");
        // Extras are merged last and can replace msg or action.
        if (extras != null)
            putAll(extras);
    }

}
