/*
 * Request body for the ad-group request, holding just the scene id under "sceneId".
 */
package com.dalsanex.lib_common_ad.ad.api;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
class SceneIdParams extends HashMap<String, Object> {
    final String sceneId;

    SceneIdParams(String sceneId) {
        this.sceneId = sceneId;
        put("sceneId", this.sceneId);
    }
}
