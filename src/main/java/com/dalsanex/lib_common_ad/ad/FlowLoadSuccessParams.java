/*
 * Report map for a loaded native (flow) preload, sent by NativePreloadListener.onNativeAdLoaded,
 * with the listener's scene as ad_id and action 102.
 */
package com.dalsanex.lib_common_ad.ad;

import java.util.HashMap;

class FlowLoadSuccessParams extends HashMap<String,String> {

    final NativePreloadListener listener;

    FlowLoadSuccessParams(NativePreloadListener listener) {
        this.listener = listener;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", listener.scene);
        put("ad_type", "flow");
        put("preload_scene", listener.preloadScene);
        put("action", "102");
    }
}
