/*
 * Report map for a failed native (flow) preload, sent by NativePreloadListener.onNativeAdLoadFail.
 * It carries the fixed keys, the listener's scene as ad_id, its preloadScene, the error's full
 * info as msg, and action 404.
 */
package com.dalsanex.lib_common_ad.ad;

import com.anythink.core.api.AdError;

import java.util.HashMap;

class FlowLoadFailParams extends HashMap<String,String> {

    final NativePreloadListener listener;

    final AdError error;

    FlowLoadFailParams(NativePreloadListener listener, AdError error) {
        this.listener = listener;
        this.error = error;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", listener.scene);
        put("ad_type", "flow");
        put("preload_scene", listener.preloadScene);
        put("msg", error.getFullErrorInfo());
        put("action", "404");
    }
}
