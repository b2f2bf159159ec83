/*
 * Receives TopOn interstitial callbacks for one TopOnInterstitialAd and turns them into the
 * owner's BaseAd reports, adding SNADS calls when a TopOn app id is present. Load completion goes
 * back to the owner's handleLoaded. Close and both error callbacks end in the owner's once-only
 * finish guard, so whichever of them comes first is the one reported.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.util.Logger;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.sntech.ads.SNADS;
import com.sntech.event.SNEvent;

import java.util.Collections;

class TopOnInterstitialListener implements ATInterstitialListener {
    final TopOnInterstitialAd owner;
    final Activity activity;

    TopOnInterstitialListener(TopOnInterstitialAd owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {
        Logger.log(" ==== TopOn onInterstitialAdClicked ");
        owner.reportClick(new ClickInfo(this, entity));
        if (AdPreloader.hasToponAppId())
            SNADS.clickAd(SNEvent.getTopOnRealAdPlatform(entity), SNEvent.getTopOnRealAdId(entity));
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        Logger.log(" ==== TopOn onInterstitialAdClose ");
        // Reward verification reaches the listener on every close, while reportClose below reports
        // only if the ad has not already finished.
        owner.reportRewardVerify(true);
        owner.reportClose(true, new CloseInfo(this, entity));

        // Preloading the same code id again needs both the global auto-load flag and the config's
        // autoPreload.
        if (PreferenceFlags.isAutoLoadAdEnabled() && owner.config != null && owner.config.autoPreload)
            AdPreloader.preloadInterstitial(activity, false, Collections.singletonList(owner.config.codeId), "3");
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Logger.log(" ==== TopOn onInterstitialAdLoadFail " + adError.getFullErrorInfo());
        // render false makes ErrorEvent use action 404; the video error callback below passes
        // true, giving 405.
        owner.reportError(false, adError.getFullErrorInfo(), null);
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Duplicate calls are dropped by the owner's loadPending flag.
        owner.handleLoaded();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
        Logger.log(" ==== TopOn onInterstitialAdShow ");
        owner.reportShow(new ShowInfo(this, entity));
        if (AdPreloader.hasToponAppId()) {
            SNADS.showAd(null, SNEvent.getTopOnRealAdPlatform(entity), SNEvent.getTopOnRealAdId(entity), entity.getEcpm());
            SNADS.onTopOnAdShow(SNEvent.AdType.INTERSTITIAL,entity);
        }
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        Logger.log(" ==== TopOn onInterstitialAdVideoEnd ");
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Logger.log(" ==== TopOn onInterstitialAdVideoError " + adError.getFullErrorInfo());
        owner.reportError(true, adError.getFullErrorInfo(), null);
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        Logger.log(" ==== TopOn onInterstitialAdVideoStart ");
    }
}
