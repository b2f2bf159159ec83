/*
 * Request body for an ad report. It holds the scene, ad type, platform and validity strings under
 * same-named keys, plus a closeByBtn entry that is "1" on every report; the fields repeat the map
 * values.
 */
package com.dalsanex.lib_common_ad.ad.api;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
class AdReportParams extends HashMap<String, Object> {
    final String sceneId;
    final String adType;
    final String adPlatform;
    final String valid;

    AdReportParams(String sceneId, String adType, String adPlatform, String valid) {
        this.sceneId = sceneId;
        this.adType = adType;
        this.adPlatform = adPlatform;
        this.valid = valid;
        put("sceneId", this.sceneId);
        put("adType", this.adType);
        put("adPlatform", this.adPlatform);
        put("valid", this.valid);
        put("closeByBtn", "1");
    }
}
