/*
 * Turns the ad SDK's app-download callbacks into click reports through the report service. Each
 * report is tagged with the scene, platform, ad type, code id and video id given at construction.
 * Progress reports are throttled to at most one per second, and finish and install are each
 * reported at most once per listener. Fail and pause are reported every time they occur.
 */
package com.dalsanex.lib_common_ad.ad.download;

import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdDownloadListener implements TTAppDownloadListener {
    String sceneId;
    String platform;
    String adType;
    String codeId;
    String videoId;

    public AdDownloadListener(String sceneId, String platform, String adType, String codeId, String videoId) {
        this.sceneId = sceneId;
        this.platform = platform;
        this.adType = adType;
        this.codeId = codeId;
        this.videoId = videoId;
    }
    
    /**
     * Elapsed-realtime timestamp of the last progress report; starting it at 0 lets the first
     * progress event through.
     */
    private long lastProgressTime = 0L;

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // 间隔1秒上报一次进度
        if(SystemClock.elapsedRealtime() - lastProgressTime >= 1000) {
            // Example: events at 5000, 5400 and 6000 ms send reports at 5000 and 6000; the 5400
            // event is dropped, not queued.
            lastProgressTime = SystemClock.elapsedRealtime();
            ProviderLocator.getReportServiceProvider().reportClick(new DownloadActiveParams(this, totalBytes, currBytes, fileName, appName));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        ProviderLocator.getReportServiceProvider().reportClick(new DownloadFailedParams(this, totalBytes, currBytes, fileName, appName));
    }

    /**
     * Set by the first finish callback, so any repeated finish callbacks send no further report.
     */
    private final AtomicBoolean finishedFlag = new AtomicBoolean(false);

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if(finishedFlag.compareAndSet(false, true)) {
            ProviderLocator.getReportServiceProvider().reportClick(new DownloadFinishedParams(this, totalBytes, fileName, appName));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        ProviderLocator.getReportServiceProvider().reportClick(new DownloadPausedParams(this, totalBytes, currBytes, fileName, appName));
    }

    @Override
    public void onIdle() {
        Logger.log(" tt download onIdle");
    }

    /**
     * The same one-shot guard, applied to install reports.
     */
    private final AtomicBoolean installedFlag = new AtomicBoolean(false);

    @Override
    public void onInstalled(String fileName, String appName) {
        if(installedFlag.compareAndSet(false, true)) {
            ProviderLocator.getReportServiceProvider().reportClick(new InstalledParams(this, fileName, appName));
        }
    }
}
