/*
 * Base for one ad instance: subclasses implement load and show and call the report methods. Most
 * report methods build a tracking map, hand it to the report service provider, then notify the
 * optional AdStateListener. Close and non-printOnly errors share one finished flag, so only the
 * first of them is reported and reaches the listener; show, click and loaded have no such guard.
 * Every payload carries this instance's video id, generated once in the constructor.
 */
package com.dalsanex.lib_common_ad.ad.base;

import android.app.Activity;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.dalsanex.lib_common_ad.ad.api.AdGroupApi;
import com.provider.lib_provider.common_ad.listener.AdStateListener;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseAd {
    public final AdGroupBean.AdConfig config;
    protected String adType;
    protected AdStateListener listener;
    /**
     * Set by reportError and cleared by reportLoaded.
     */
    private boolean failed;
    private boolean closed;
    /**
     * Flips once, in whichever of reportClose or a non-printOnly reportError runs first; nothing
     * resets it.
     */
    private AtomicBoolean finished = new AtomicBoolean(false);
    private String videoId;

    public BaseAd(AdGroupBean.AdConfig config, String adType) {
        super();
        this.config = config;
        this.adType = adType;
        // Fixed per instance, so every event payload of this ad carries the same video_id.
        this.videoId = AdPreloader.generateRequestId();
    }

    public abstract void load(Activity activity);

    public abstract void show(Activity activity);

    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    protected void reportRequest(Map<String, String> extras) {
        Logger.log(" ========= onAdRequest " + config);
        ProviderLocator.getReportServiceProvider().reportClick(new RequestEvent(this, extras));
    }

    public void reportShow(Map<String, String> extras) {
        Logger.log(" ========= onAdShow " + config);

        ProviderLocator.getReportServiceProvider().reportClick(new ShowEvent(this, extras));

        if (listener != null)
            listener.onShow();
    }

    public void reportVideoComplete(Map<String, String> extras) {
        Logger.log(" ========= onVideoComplete " + config);

        ProviderLocator.getReportServiceProvider().reportClick(new VideoCompleteEvent(this, extras));
    }

    protected void reportLoaded(Object message, Map<String, String> extras) {
        this.failed = false;
        Logger.log(" ========= onAdLoaded " + config);

        // The message is formatted into a msg map and turned into text by ApiHelper. That text is
        // sent alongside the LoadedEvent as a video_info map.
        String videoInfo = ApiHelper.getText(new MessageParams(this, message));
        ProviderLocator.getReportServiceProvider().reportClick(new LoadedEvent(this, extras), new VideoInfoParams(this, videoInfo));

        if (listener != null)
            listener.onLoaded();
    }

    public boolean isFailed() {
        return failed;
    }

    protected void reportSkippedVideo() {
        Logger.log( " ========= onSkippedVideo " + config);
    }

    public boolean isClosed() {
        return closed;
    }

    public void reportClick(Map<String, String> extras) {
        Logger.log(" ========= onAdClick " + config);
        ProviderLocator.getReportServiceProvider().reportClick(new ClickEvent(this, extras));

        if (listener != null)
            listener.onClick();
    }

    public void reportRewardVerify(boolean verify) {
        if (listener != null)
            listener.onRewardVerify(verify);
    }

    public void reportClose(boolean valid, Map<String, String> extras) {
        // closed is set before the guard, so it turns true even when an earlier error already
        // finished the ad; a second close changes nothing else.
        closed = true;
        if (!finished.compareAndSet(false, true))
            return;

        Logger.log(" ------- onAdClose " +config);
        ProviderLocator.getReportServiceProvider().reportClick(new CloseEvent(this, valid, extras));

        if (listener != null)
            listener.onSuccess();

        // Only ads built with adType "video" also report the close to AdGroupApi, with valid
        // mapped to "1" or "0".
        if ("video".equals(adType))
            AdGroupApi.reportAd(config.adSlot, "1", config.platform, valid ? "1" : "0");
    }

    public void reportError(boolean render, String msg, Map<String, String> extras) {
        reportError(render, msg, extras, false);
    }

    // With printOnly set the error is reported even after the ad finished, and the listener is not notified
    public void reportError(boolean render, String msg, Map<String, String> extras, boolean printOnly) {
        if (!printOnly && !finished.compareAndSet(false, true))
            return;

        // failed is set even in printOnly mode, while the listener is left alone.
        this.failed = true;
        Logger.log(" ========= onAdError " + render + " " + msg + " " + config);
        ProviderLocator.getReportServiceProvider().reportClick(new ErrorEvent(this, msg, render, extras));

        if (!printOnly) {
            if (listener != null)
                listener.onError();
        }
    }

    public String getVideoId() {
        return videoId;
    }

}
