/*
 * Listens to an interstitial ad started during app-launch preloading and turns its events into log
 * lines and reports. Every callback logs with the scene. Two callbacks also report:
 * onInterstitialAdLoaded queries the ad for its top ad info and sends PicLoadSuccessParams, and
 * onInterstitialAdVideoError sends PicLoadFailParams with the error. scene and preloadScene are
 * read by those param classes, so they end up in each report.
 */
package com.dalsanex.lib_common_ad.ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;

class InterstitialPreloadListener implements ATInterstitialListener {

    final String scene;

    final ATInterstitial interstitialAd;

    final String preloadScene;

    InterstitialPreloadListener(String scene, ATInterstitial interstitialAd, String preloadScene) {
        this.scene = scene;
        this.interstitialAd = interstitialAd;
        this.preloadScene = preloadScene;
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u63d2\u5c4f onInterstitialAdClicked " + scene);

    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u63d2\u5c4f onInterstitialAdClose " + scene);

    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u63d2\u5c4f onInterstitialAdLoadFail " + scene + " " + adError.getFullErrorInfo());

    }

    @Override
    public void onInterstitialAdLoaded() {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u63d2\u5c4f onInterstitialAdLoaded " + scene);
        // The ad info is queried from the held ATInterstitial rather than passed in. If it is
        // null, PicLoadSuccessParams stores an empty topon_ad_info.
        ATAdInfo atAdInfo = interstitialAd.checkAdStatus().getATTopAdInfo();
        ProviderLocator.getReportServiceProvider().reportClick(new PicLoadSuccessParams(this, atAdInfo));
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u63d2\u5c4f onInterstitialAdShow " + scene);

    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u63d2\u5c4f onInterstitialAdVideoEnd " + scene);

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u63d2\u5c4f onInterstitialAdVideoError  " + adError.getFullErrorInfo());
        // This is the only callback here that sends a failure report; onInterstitialAdLoadFail
        // above only logs.
        ProviderLocator.getReportServiceProvider().reportClick(new PicLoadFailParams(this, adError));
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u63d2\u5c4f onInterstitialAdVideoStart " + scene);

    }
}
