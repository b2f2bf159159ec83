/*
 * Loads and shows one TopOn reward video ad for one config. load reuses a preloaded ad from
 * AdPreloader when it is ready, otherwise builds a new one, attaches a TopOnRewardListener, then
 * completes at once or starts loading. show plays a ready ad; if the ad is not ready it sets
 * pendingShow, and onLoadComplete, reached from load, the listener or the retry poller, calls show
 * again with the saved activity. Two one-shot flags keep the loaded report to a single call and
 * the ad to at most one show per holder.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.reward_video;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.dalsanex.lib_common_ad.ad.base.BaseAd;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 激励视频广告
 */
public class RewardVideoAdHolder extends BaseAd {

    /**
     * Set when show arrives before the ad is ready; onLoadComplete reads it to replay show with
     * the stored activity.
     */
    private boolean pendingShow = false;
    // nullable runtime
    ATRewardVideoAd rewardVideoAd;

    private Activity activity;
    /**
     * Starts true and is flipped by the first show of a ready ad, so a later show call, including
     * the replay, cannot play the ad again.
     */
    private final AtomicBoolean showOnce = new AtomicBoolean(true);
    /**
     * Starts true; the first onLoadComplete flips it, so the direct path, the loaded callback and
     * the retry poller together report loaded only once.
     */
    private final AtomicBoolean loadOnce = new AtomicBoolean(true);

    public RewardVideoAdHolder(AdGroupBean.AdConfig config) {
        super(config, "video");
    }

    @Override
    public void show(Activity activity) {
        synchronized (this) {
            if (rewardVideoAd != null) {
                Logger.log(" ==== topon showAlertAd 是否准备好  " + rewardVideoAd.isAdReady());
            } else {
                Logger.log(" ==== topon showAlertAd rewardVideoAd == nulll  ");
            }
            // Stored even when the ad is not ready, because onLoadComplete later passes this field
            // back into show.
            this.activity = activity;
            synchronized (this) {
                if (rewardVideoAd != null && rewardVideoAd.isAdReady()) {
                    if (showOnce.compareAndSet(true, false)) {
                        // Only an AppCompatActivity can defer; the observer removes itself after
                        // showing on resume, or on destroy without showing. Any other activity
                        // shows at once.
                        if (AdPreloader.isWaitEnabled(this.config) && activity instanceof AppCompatActivity) {
                            // 等页面回到前台后再展示
                            ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
                                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                                void onDestroy() {
                                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                                }

                                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                                void onResume() {
                                    rewardVideoAd.show(activity);
                                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                                }
                            });
                        } else {
                            rewardVideoAd.show(activity);
                        }
                    }
                } else {
                    // showOnce is left untouched here, so the replay from onLoadComplete can still
                    // show the ad.
                    pendingShow = true;
                }
            }
        }
    }

    @Override
    public void load(Activity activity) {
        // A preloaded ad is used only if it is already ready; otherwise a new ad is built for the
        // same code id and the taken one is not used here.
        ATRewardVideoAd rewardVideoAd = AdPreloader.takeRewardVideoAd(this.config.codeId);
        Logger.log(" ==== GroMore 是否从缓存中获取的激励视频 ===== " + (rewardVideoAd != null));
        if (rewardVideoAd != null && rewardVideoAd.isAdReady()) {
            this.rewardVideoAd = rewardVideoAd;
        } else {
            this.rewardVideoAd = new ATRewardVideoAd(activity, this.config.codeId);
        }
        this.rewardVideoAd.setLocalExtra(AdPreloader.buildLocalExtra());
        this.rewardVideoAd.setAdListener(new TopOnRewardListener(this, activity));
        // Reported before the ready check, so a ready cached ad still yields a request report
        // followed by a loaded report.
        reportRequest(null);
        Logger.log(" ==== topon 激励视频 获取的的是缓存的吗" + this.rewardVideoAd.isAdReady());
        // A ready ad is not loaded again, so completion is triggered directly instead of waiting
        // for the listener's loaded callback.
        if (this.rewardVideoAd.isAdReady()) {
            onLoadComplete();
        } else {
            this.rewardVideoAd.load();
        }
    }

    final void onLoadComplete() {
        if (!this.loadOnce.compareAndSet(true, false)) {
            Logger.log(" ==== TopOn 激励视频 onVideoAdLoadedComplete 第二次调用");
            return;
        }
        Logger.log(" ==== TopOn onRewardedVideoAdLoaded " + this.pendingShow);
        ATAdInfo adInfo = null;
        // The report's ad info comes from the status check's top ad; without info the loaded
        // report gets null extras rather than a map.
        if (this.rewardVideoAd != null) {
            adInfo = this.rewardVideoAd.checkAdStatus().getATTopAdInfo();
        }
        reportLoaded(null, adInfo == null ? null : new LoadedExtras(this, adInfo));
        // Replays a show that arrived early; show now finds the ad ready and consumes showOnce.
        if (this.pendingShow) {
            show(this.activity);
        }
    }

}
