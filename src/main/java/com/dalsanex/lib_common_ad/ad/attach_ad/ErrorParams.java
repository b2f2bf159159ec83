/*
 * Builds the error report from the owner's config plus msg, with action 405 when success is true
 * (an error after playing) and 404 otherwise. For example, reportError(false, "x", null) yields
 * msg "x" and action 404. Extras are added last and overwrite any same keys, action included.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import java.util.HashMap;
import java.util.Map;

class ErrorParams extends HashMap<String, String> {
    final AbstractAdHolder owner;
    final String msg;
    final boolean success;
    final Map extras;

    ErrorParams(AbstractAdHolder owner, String msg, boolean success, Map extras) {
        this.owner = owner;
        this.msg = msg;
        this.success = success;
        this.extras = extras;
        put("scene_id", this.owner.config.adSlot);
        put("ad_pf", this.owner.config.platform);
        put("ad_id", this.owner.config.codeId);
        put("ad_model", this.owner.config.adModel);
        put("ad_type", "flow");
        put("msg", this.msg);
        put("touch_mistake", this.owner.config.isTouch);
        put("action", this.success ? "405" : "404");
        if (this.extras != null) {
            putAll(this.extras);
        }
    }
}
