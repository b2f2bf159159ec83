/*
 * Base for feed ad holders. Each report method builds a params map from the config plus optional
 * extras, sends it through the report service's reportClick, then notifies the optional listener.
 * Subclasses implement showAd and call these methods as ad events arrive. Show and non-retry
 * errors share a once-only flag, while loaded, request, click and dislike are reported on every
 * call.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.provider.lib_provider.common_ad.listener.AttachAdListener;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 信息流广告基类，负责上报广告事件
 */
public abstract class AbstractAdHolder {


    protected AdGroupBean.AdConfig config;
    /**
     * Shared by reportShow and non-retry reportError: whichever comes first is reported, and later
     * calls of either kind return early.
     */
    private AtomicBoolean reported = new AtomicBoolean(false);

    // optional
    protected AttachAdListener listener;

    public AbstractAdHolder(AdGroupBean.AdConfig config) {
        this.config = config;
    }


    /**
     * 设置广告监听器
     *
     * @param listener
     */
    public void setListener(AttachAdListener listener) {
        this.listener = listener;
    }


    /**
     * 展示广告信息
     *
     * @param activity
     * @param parent   父布局
     */
    public abstract void showAd(Activity activity, ViewGroup parent);


    /**
     * 上报广告加载完成 可能为null
     */
    protected void reportLoaded(Map<String, String> extras) {
        Logger.log(" ========= onAdLoaded " + this.config);
        // Every event goes through the same provider call; the params map built for each event is
        // what tells them apart.
        ProviderLocator.getReportServiceProvider().reportClick(new LoadedParams(this, extras));
        if (this.listener != null) {
            this.listener.onLoaded();
        }
    }

    /**
     * 上报广告请求
     */
    protected void reportRequest(Map<String, String> extras) {
        Logger.log(" ========= onAdRequest " + this.config);
        ProviderLocator.getReportServiceProvider().reportClick(new RequestParams(this, extras));
    }


    /**
     * 上报广告展示
     */
    protected void reportShow(Map<String, String> extras) {
        if (!this.reported.compareAndSet(false, true)) {
            return;
        }
        Logger.log(" ========= onAdShow " + this.config);
        ProviderLocator.getReportServiceProvider().reportClick(new ShowParams(this, extras));
        if (this.listener != null) {
            this.listener.onSuccess();
            // After onSuccess, the listener also receives the config's isTouch value.
            this.listener.isTouch(this.config.isTouch);
        }
    }


    /**
     * 上报广告点击
     */
    protected void reportClick(Map<String, String> extras) {
        Logger.log(" ========= onAdClick " + this.config);
        ProviderLocator.getReportServiceProvider().reportClick(new ClickParams(this, extras));
        if (this.listener != null) {
            this.listener.onClick();
        }
    }

    /**
     * 上报广告点击叉号
     */
    protected void reportDislike(String msg, Map<String, String> extras) {
        Logger.log(" ========= onDislike " + msg + " " + this.config);
        ProviderLocator.getReportServiceProvider().reportClick(new DislikeParams(this, extras));
        if (this.listener != null) {
            this.listener.onDislike();
        }
    }

    /**
     * 上报广告错误
     *
     * @param success true为播放后error
     */
    protected void reportError(boolean success, String msg, Map<String, String> extras) {
        // Passes retry as false, so this form obeys the once-only guard.
        this.reportError(success, msg, extras, false);
    }

    /**
     * 上报广告错误
     *
     * @param success true为播放后error
     * @param retry   是否为重试
     */
    protected void reportError(boolean success, String msg, Map<String, String> extras, boolean retry) {
        // A retry error skips the guard and leaves the flag unset, so it can repeat and a later
        // show is still reported.
        if (!retry && !this.reported.compareAndSet(false, true)) {
            return;
        }
        Logger.log(" ========= onAdError " + success + " " + msg + " " + this.config);
        ProviderLocator.getReportServiceProvider().reportClick(new ErrorParams(this, msg, success, extras));
        if (this.listener != null) {
            this.listener.onError();
        }
    }
}
