/*
 * Receives TopOn reward video callbacks and forwards each to the holder's report methods, with the
 * ad info wrapped as extras. It records whether a reward arrived so the close report can carry it,
 * and may start a new preload after closing. A load failure with code 2005 starts a 500 ms poll,
 * kept in disposable, that completes the load once the ad is ready; that error is reported as a
 * retry.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.reward_video;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.util.Logger;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.sntech.ads.SNADS;
import com.sntech.event.SNEvent;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

class TopOnRewardListener implements ATRewardVideoListener {
    /**
     * False until onReward runs; passed to reportClose, so a close before any reward reports
     * false.
     */
    private boolean rewarded;
    final RewardVideoAdHolder holder;
    final Activity activity;
    /**
     * Assigned only on the 2005 failure path; AdReadyPoller disposes it once the ad is ready.
     */
    io.reactivex.disposables.Disposable disposable;

    TopOnRewardListener(RewardVideoAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Logger.log(" ==== TopOn onReward ");
        this.rewarded = true;
        this.holder.reportRewardVerify(true);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Logger.log(" ==== TopOn onRewardedVideoAdClosed ");
        this.holder.reportClose(this.rewarded, new ClosedExtras(this, atAdInfo));
        // Preloads again only when the global auto-load flag and this config's autoPreload are
        // both on; the null check guards the autoPreload and codeId reads.
        if (PreferenceFlags.isAutoLoadAdEnabled() && this.holder.config != null && this.holder.config.autoPreload) {
            AdPreloader.preloadRewardVideo(this.activity, false, Collections.singletonList(this.holder.config.codeId), "3");
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Logger.log(" ==== TopOn onRewardedVideoAdFailed " + adError.getFullErrorInfo());
        Logger.log(" ==== TopOn 激励视频 onRewardedVideoAdFailed  ========= " + adError.getCode() + " " + adError.getDesc());
        // Only this code starts polling and marks the error as a retry; any other load failure is
        // reported without polling.
        boolean retry = "2005".equals(adError.getCode());
        if (retry) {
            this.disposable = Observable.interval(500L, TimeUnit.MILLISECONDS).subscribe(new AdReadyPoller(this));
        }
        this.holder.reportError(false, adError.getFullErrorInfo(), null, retry);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Logger.log(" ==== TopOn onRewardedVideoAdLoaded ");
        this.holder.onLoadComplete();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        Logger.log(" ==== TopOn onRewardedVideoAdPlayClicked ");
        this.holder.reportClick(new PlayClickExtras(this, atAdInfo));
        // Only with a TopOn app id is the click also sent to SNADS, using the platform and ad id
        // read from the ad info.
        if (AdPreloader.hasToponAppId()) {
            SNADS.clickAd(SNEvent.getTopOnRealAdPlatform(atAdInfo), SNEvent.getTopOnRealAdId(atAdInfo));
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Logger.log(" ==== TopOn onRewardedVideoAdPlayEnd ");
        this.holder.reportVideoComplete(new PlayEndExtras(this, atAdInfo));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        Logger.log(" ==== TopOn onRewardedVideoAdPlayFailed " + adError.getFullErrorInfo());
        // Playback failures pass true as the first argument, unlike load failures, and never start
        // polling.
        this.holder.reportError(true, adError.getFullErrorInfo(), null);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        Logger.log(" ==== TopOn onRewardedVideoAdPlayStart ");
        this.holder.reportShow(new PlayStartExtras(this, atAdInfo));
        // With a TopOn app id, the show is also sent to SNADS with the ad's eCPM and recorded as a
        // reward video show.
        if (AdPreloader.hasToponAppId()) {
            SNADS.showAd(null, SNEvent.getTopOnRealAdPlatform(atAdInfo), SNEvent.getTopOnRealAdId(atAdInfo), atAdInfo.getEcpm());
            SNADS.onTopOnAdShow(SNEvent.AdType.REWARD_VIDEO, atAdInfo);
        }
    }
}
