package com.dalsanex.lib_common_ad.ad;

import com.anythink.splashad.api.ATSplashAdListener;

/**
 * Base of the splash preload listener; it carries the ad id and preload scene that the preload
 * reports send.
 */
abstract class SplashPreloadListener implements ATSplashAdListener {

    final String adId;

    final String preloadScene;

    /**
     * This base only holds the two values. Subclasses supply the splash callbacks.
     */
    SplashPreloadListener(String adId, String preloadScene) {
        this.adId = adId;
        this.preloadScene = preloadScene;
    }
}
