/*
 * Bridges TopOn splash SDK callbacks to a TopOnSplashAd. A successful load triggers its single
 * show, timeouts and no-fill become error reports, and show, click, tick and dismiss are forwarded
 * with the TopOn ad info as extras. When a TopOn app id is configured, show and click are also
 * reported to SNADS. A dismiss can also trigger a new splash preload for the same code id.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.sntech.ads.SNADS;
import com.sntech.event.SNEvent;

class TopOnSplashListener implements ATSplashAdListener {
    final TopOnSplashAd owner;
    final ViewGroup container;
    final Activity activity;

    TopOnSplashListener(TopOnSplashAd owner, ViewGroup container, Activity activity) {
        this.owner = owner;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        // A load that reports a timeout is not shown here.
        if (!isTimeout) {
            owner.showLoadedAd();
        }
    }

    @Override
    public void onAdLoadTimeout() {
        // Raised as an error with a fixed message and startToOpen set to false, so it is reported
        // as action 404.
        owner.onAdError(false, "\u52a0\u8f7d\u8d85\u65f6", null);
    }

    @Override
    public void onNoAdError(AdError adError) {
        // The SDK's full error text is used as the report message.
        owner.onAdError(false, adError.getFullErrorInfo(), null);
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        owner.onAdShow(new SplashShowInfoParams(this, atAdInfo));

        // The SNADS calls pass the real platform and ad id that SNEvent extracts from the TopOn
        // info, plus the info's eCPM.
        if (AdPreloader.hasToponAppId()) {
            SNADS.showAd(container, SNEvent.getTopOnRealAdPlatform(atAdInfo), SNEvent.getTopOnRealAdId(atAdInfo), atAdInfo.getEcpm());
            SNADS.onTopOnAdShow(SNEvent.AdType.SPLASH, atAdInfo);
        }
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        owner.onAdClick(new SplashClickInfoParams(this, atAdInfo));

        if (AdPreloader.hasToponAppId()) {
            SNADS.clickAd(SNEvent.getTopOnRealAdPlatform(atAdInfo), SNEvent.getTopOnRealAdId(atAdInfo));
        }
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        owner.onAdTick(millisUntilFinished);
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        owner.onAdDismissed(new SplashDismissInfoParams(this, atAdInfo));

        // 自动预加载该广告位
        if(PreferenceFlags.isAutoLoadAdEnabled()) {
            AdGroupBean.AdConfig config = owner.config;
            if(config != null && config.autoPreload) {
                AdPreloader.preloadSplash(activity, false, config.codeId, "3");
            }
        }
    }
}
