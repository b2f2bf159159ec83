/*
 * Wraps one TopOn interstitial for BaseAd's reporting. load takes a ready cached ATInterstitial or
 * creates one, attaches a TopOnInterstitialListener and reports the request. It then either
 * finishes at once or starts a load whose callback reaches handleLoaded. A show that arrives
 * before the ad is ready is recorded and replayed by handleLoaded, and two atomic flags let
 * loading complete and showing happen at most once per instance.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.dalsanex.lib_common_ad.ad.base.BaseAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class TopOnInterstitialAd extends BaseAd {
    private ATInterstitial interstitial;
    private Activity activity;
    /**
     * Set when show is called before the ad is ready, so that handleLoaded calls show again with
     * the stored activity.
     */
    private boolean showPending = false;
    /**
     * Consumed by the first show that finds the ad ready; nothing resets it, so each instance
     * shows at most once.
     */
    private final AtomicBoolean canShow = new AtomicBoolean(true);
    /**
     * Consumed by the first handleLoaded, whether that call comes from load or from the listener's
     * loaded callback.
     */
    private final AtomicBoolean loadPending = new AtomicBoolean(true);

    public TopOnInterstitialAd(AdGroupBean.AdConfig config) {
        super(config, "pic");
    }

    @Override
    public void show(final Activity activity) {
        synchronized (this) {
            this.activity = activity;

            synchronized (this) {
                if (interstitial == null || !interstitial.isAdReady()) {
                    this.showPending = true;
                    return;
                }

                if (!canShow.compareAndSet(true, false))
                    return;

                // With waiting enabled, the ad is shown from an ON_RESUME callback instead. If
                // ON_DESTROY comes first the observer is removed, and since canShow is already
                // spent this instance never shows.
                if (AdPreloader.isWaitEnabled(config) && activity instanceof AppCompatActivity) {
                    // Show only once the activity is resumed again
                    ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {

                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        void onResume() {
                            interstitial.show(activity);
                            ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                        }
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        void onDestroy() {
                            ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                        }

                    });
                } else {
                    interstitial.show(activity);
                }
            }
        }
    }

    @Override
    public void load(final Activity activity) {
        // A cached instance is used only if it reports ready; otherwise a fresh one is created for
        // the code id.
        ATInterstitial cached = AdPreloader.takeInterstitialAd(this.config.codeId);
        Logger.log(" ==== TopOn 插屏是从缓存中获取的吗 " + (cached != null));
        if (cached != null && cached.isAdReady()) {
            this.interstitial = cached;
        } else {
            this.interstitial = new ATInterstitial(activity, this.config.codeId);
        }
        this.interstitial.setLocalExtra(AdPreloader.buildLocalExtra());

        this.interstitial.setAdListener(new TopOnInterstitialListener(this, activity));

        reportRequest(null);

        // A ready ad gets no load callback, so completion is run directly here.
        if (this.interstitial.isAdReady()) {
            handleLoaded();
        } else {
            this.interstitial.load();
        }
    }

    final void handleLoaded() {
        if (!loadPending.compareAndSet(true, false)) {
            Logger.log(" ==== TopOn 插屏 onNativeAdLoaded 第二次调用");
            return;
        }

        Logger.log(" ==== TopOn onInterstitialAdLoaded ");
        // The ad info is read from the ad's status; without it the loaded report carries no
        // extras.
        ATAdInfo i = interstitial == null ? null : interstitial.checkAdStatus().getATTopAdInfo();
        reportLoaded(null, i == null ? null : new LoadedInfo(this, i));

        if (showPending)
            show(activity);
    }

}
