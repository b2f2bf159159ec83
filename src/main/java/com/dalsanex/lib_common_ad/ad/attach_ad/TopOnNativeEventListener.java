/*
 * Receives impression, click and video events for a shown native ad and reports them through the
 * loader's AttachAd. Impressions and clicks are also passed to SNADS when AdPreloader reports a
 * TopOn app id. After an impression it may preload the next ad for the same code id, and the video
 * callbacks only write log lines.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.sntech.ads.SNADS;
import com.sntech.event.SNEvent;

import java.util.Collections;
import java.util.List;

class TopOnNativeEventListener implements ATNativeEventListener {
    final AttachAdLoader loader;

    TopOnNativeEventListener(AttachAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
        Logger.log(" ==== TopOn 信息流 onAdImpressed ");
        loader.attachAd.reportShow(new AdInfoNullableExtras(this, entity));
        // Both SNADS calls need an app id and are skipped entirely without one.
        if (AdPreloader.hasToponAppId()) {
            SNADS.showAd(loader.container, SNEvent.getTopOnRealAdPlatform(entity), SNEvent.getTopOnRealAdId(entity), entity.getEcpm());
            SNADS.onTopOnAdShow(SNEvent.AdType.NATIVE, entity);
        }
        // 自动预加载下一次广告
        if (PreferenceFlags.isAutoLoadAdEnabled()) {
            AdGroupBean.AdConfig adConfig = loader.attachAd.config;
            if (adConfig != null && adConfig.autoPreload) {
                List<String> codeIds = Collections.singletonList(adConfig.codeId);
                // Preloads only this ad's code id, using the container's current width in pixels.
                AdPreloader.preloadNative(loader.activity, codeIds, loader.container.getWidth(), "3");
            }
        }
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        Logger.log(" ==== TopOn 信息流 onAdVideoStart ");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int i) {
        Logger.log(" ==== TopOn 信息流 onAdVideoProgress ");
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        Logger.log(" ==== TopOn 信息流 onAdVideoEnd ");
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        Logger.log(" ==== TopOn 信息流 onAdClicked ");
        // Clicks are reported with the ad info wrapped in ClickExtras, even when no app id is
        // configured.
        loader.attachAd.reportClick(new ClickExtras(this, entity));
        if (AdPreloader.hasToponAppId()) {
            SNADS.clickAd(SNEvent.getTopOnRealAdPlatform(entity), SNEvent.getTopOnRealAdId(entity));
        }
    }

}
