/*
 * Report map for a failed interstitial (pic) preload, sent by
 * InterstitialPreloadListener.onInterstitialAdVideoError. It carries the listener's scene as
 * ad_id, its preloadScene, the error's full info as msg, and action 404.
 */
package com.dalsanex.lib_common_ad.ad;

import com.anythink.core.api.AdError;

import java.util.HashMap;

class PicLoadFailParams extends HashMap<String,String> {

    final InterstitialPreloadListener listener;

    final AdError error;

    PicLoadFailParams(InterstitialPreloadListener listener, AdError error) {
        this.listener = listener;
        this.error = error;
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "topon");
        put("ad_id", listener.scene);
        put("ad_type", "pic");
        put("preload_scene", listener.preloadScene);
        put("msg", error.getFullErrorInfo());
        put("action", "404");
    }
}
