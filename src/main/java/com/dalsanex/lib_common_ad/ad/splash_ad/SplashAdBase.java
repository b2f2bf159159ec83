/*
 * Common base for splash ads, whose subclasses call its protected onAd… hooks from SDK callbacks.
 * Each hook logs the event, sends a click report built from the shared AdConfig plus optional
 * extras, and forwards the event to an optional FlowAdListener. Show and error share one one-shot
 * flag, so only whichever arrives first is reported; dismiss has its own one-shot flag. Load,
 * request, click and tick events pass through every time, and subclasses implement showInContainer
 * to start the request.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.provider.lib_provider.common_ad.callback.FlowAdListener;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SplashAdBase {

    /**
     * Claimed by whichever of onAdShow or onAdError runs first. An error that arrives after a show
     * is dropped, and so is a show that arrives after an error.
     */
    private AtomicBoolean showedFlag = new AtomicBoolean(false);
    private AtomicBoolean dismissedFlag = new AtomicBoolean(false);

    /**
     * The Splash…Params classes in this package read this directly for the scene, platform, code
     * id, model and touch fields.
     */
    protected AdGroupBean.AdConfig config;

    public void setListener(FlowAdListener listener) {
        this.listener = listener;
    }

    /**
     * This may stay null; every hook checks it before calling.
     */
    private FlowAdListener listener;

    protected void onAdDismissed(Map<String, String> extras) {
        if(!dismissedFlag.compareAndSet(false, true)) {
            return;
        }

        Logger.log(" ========= onAdDismissed " + config);
        ProviderLocator.getReportServiceProvider().reportClick(new SplashDismissParams(this, extras));

        if (listener != null) {
            listener.onDismiss();
        }
    }

    protected void onAdLoaded(Map<String, String> extras) {
        Logger.log(" ========= onAdLoaded " + config);
        ProviderLocator.getReportServiceProvider().reportClick(new SplashLoadedParams(this, extras));

        if (listener != null) {
            listener.onLoaded();
        }
    }

    protected void onAdShow(Map<String, String> extras) {
        if(!showedFlag.compareAndSet(false, true)) {
            return;
        }

        Logger.log(" ========= onAdShow " + config);
        ProviderLocator.getReportServiceProvider().reportClick(new SplashShowParams(this, extras));

        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * isAdReady is passed to the listener only; the report itself does not include it.
     */
    protected void onAdRequest(boolean isAdReady, Map<String, String> extras) {
        Logger.log(" ========= onAdRequest " + config);
        ProviderLocator.getReportServiceProvider().reportClick(new SplashRequestParams(this, extras));

        if (listener != null) {
            listener.onRequested(isAdReady);
        }
    }

    protected void onAdClick(Map<String, String> extras) {
        Logger.log(" ========= onAdClick " + config);
        ProviderLocator.getReportServiceProvider().reportClick(new SplashClickParams(this, extras));

        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * startToOpen selects the reported action in SplashErrorParams: true gives 405 and false gives
     * 404.
     */
    protected void onAdError(boolean startToOpen, String msg, Map<String, String> extras) {
        if(!showedFlag.compareAndSet(false, true)) {
            return;
        }

        Logger.log(" ========= onAdError " + config + " " + startToOpen + " " + msg);
        ProviderLocator.getReportServiceProvider().reportClick(new SplashErrorParams(this, msg, startToOpen, extras));

        if (listener != null) {
            listener.onError();
        }
    }

    protected void onAdTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onAdTick(millisUntilFinished);
        }
    }

    public SplashAdBase(AdGroupBean.AdConfig config) {
        this.config = config;
    }

    public abstract void showInContainer(Activity activity, ViewGroup container, View skipContainer);
}
