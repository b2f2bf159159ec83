/*
 * Wires an ad-group config request to one ad shown inside a given container. When the config list
 * has entries, it builds a splash ad from the first entry and shows it in the container and skip
 * view, with the caller's FlowAdListener receiving the ad's callbacks. If the factory cannot build
 * an ad, or the config request fails, the listener gets onError and nothing is shown.
 */
package com.dalsanex.lib_common_ad.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.lib_common.util.Logger;
import com.dalsanex.lib_common_ad.ad.api.AdGroupCallback;
import com.dalsanex.lib_common_ad.ad.splash_ad.SplashAdBase;
import com.provider.lib_provider.common_ad.callback.FlowAdListener;

class AdGroupLoadCallback implements AdGroupCallback {

    final Activity activity;

    final FlowAdListener listener;

    final ViewGroup container;

    final View skipContainer;

    final AdManager manager;

    AdGroupLoadCallback(AdManager manager, FlowAdListener listener, Activity activity, ViewGroup container, View skipContainer) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
        this.skipContainer = skipContainer;
    }

    @Override
    public void onAdGroupLoaded(AdGroupBean adGroupBean) {
        // A null or empty config list is treated as success, so callers get onSuccess then
        // onDismiss and never wait on a load.
        if (adGroupBean.adGroupList == null || adGroupBean.adGroupList.isEmpty()) {
            Logger.log("\u5e7f\u544a\u914d\u7f6e\u4e3a\u7a7a");
            // 没有广告配置时按成功处理
            listener.onSuccess();
            listener.onDismiss();
            return;
        }
        // Only index 0 is used. With three config entries, only the first is tried, and a null
        // result from it goes straight to onError without trying the second.
        SplashAdBase ad = AdFactory.createSplashAd(adGroupBean.adGroupList.get(0));
        if (ad != null) {
            // The listener is set before showInContainer so that callbacks the ad fires while
            // showing already have a target.
            ad.setListener(listener);
            ad.showInContainer(activity, container, skipContainer);
        } else {
            // 无法根据配置创建广告
            listener.onError();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.log("\u5e7f\u544a\u914d\u7f6e\u83b7\u53d6\u5931\u8d25");
        // The throwable is not passed on, so the listener only learns that the config request
        // failed, not why.
        listener.onError();
    }
}
