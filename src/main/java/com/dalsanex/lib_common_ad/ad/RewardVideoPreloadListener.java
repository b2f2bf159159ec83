/*
 * Listens to a reward video ad started during app-launch preloading. Every callback logs with the
 * scene. Two callbacks also report: onRewardedVideoAdLoaded queries the held ad for its top ad
 * info and sends VideoLoadSuccessParams, and onRewardedVideoAdFailed sends VideoLoadFailParams
 * with the error. The param classes read scene and preloadScene from this listener, so both end up
 * in each report.
 */
package com.dalsanex.lib_common_ad.ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;

class RewardVideoPreloadListener implements ATRewardVideoListener {

    final String scene;

    final ATRewardVideoAd rewardVideoAd;

    final String preloadScene;

    RewardVideoPreloadListener(String scene, ATRewardVideoAd rewardVideoAd, String preloadScene) {
        this.scene = scene;
        this.rewardVideoAd = rewardVideoAd;
        this.preloadScene = preloadScene;
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u6fc0\u52b1\u89c6\u9891 onReward " + scene);

    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u6fc0\u52b1\u89c6\u9891 onRewardedVideoAdClosed " + scene);

    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u6fc0\u52b1\u89c6\u9891 onRewardedVideoAdFailed " + scene + " " + adError.getFullErrorInfo());
        // VideoLoadFailParams reads adError.getFullErrorInfo in its constructor, so the error text
        // lands in the report's msg.
        ProviderLocator.getReportServiceProvider().reportClick(new VideoLoadFailParams(this, adError));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u6fc0\u52b1\u89c6\u9891 onRewardedVideoAdLoaded " + scene);
        // The ad info comes from the held ATRewardVideoAd rather than from a callback argument. If
        // it is null, VideoLoadSuccessParams stores an empty topon_ad_info.
        ATAdInfo atAdInfo = rewardVideoAd.checkAdStatus().getATTopAdInfo();
        ProviderLocator.getReportServiceProvider().reportClick(new VideoLoadSuccessParams(this, atAdInfo));
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u6fc0\u52b1\u89c6\u9891 onRewardedVideoAdPlayClicked " + scene);

    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u6fc0\u52b1\u89c6\u9891 onRewardedVideoAdPlayEnd " + scene);

    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        // Unlike onRewardedVideoAdFailed, this callback only logs the scene; neither the error nor
        // the ad info is logged or reported.
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u6fc0\u52b1\u89c6\u9891 onRewardedVideoAdPlayFailed " + scene);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u6fc0\u52b1\u89c6\u9891 onRewardedVideoAdPlayStart " + scene);
    }
}
