/*
 * Builds the request report from the owner's config: slot, platform, code id, model, the flow
 * type, the touch flag and action 101. Extras are added last and overwrite any same keys.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import java.util.HashMap;
import java.util.Map;

class RequestParams extends HashMap<String, String> {
    final AbstractAdHolder owner;
    final Map extras;

    RequestParams(AbstractAdHolder owner, Map extras) {
        this.owner = owner;
        this.extras = extras;
        put("scene_id", this.owner.config.adSlot);
        put("ad_pf", this.owner.config.platform);
        put("ad_id", this.owner.config.codeId);
        put("ad_model", this.owner.config.adModel);
        put("ad_type", "flow");
        put("touch_mistake", this.owner.config.isTouch);
        put("action", "101");
        if (this.extras != null) {
            putAll(this.extras);
        }
    }
}
