/*
 * Handles the ad group config fetched for an attached ad. It builds an ad holder from the first
 * config in the group, shows it inside the given container and reports the outcome to the caller's
 * AttachAdCallback.
 */
package com.dalsanex.lib_common_ad.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.attach_ad.AbstractAdHolder;
import com.dalsanex.lib_common_ad.ad.api.AdGroupCallback;
import com.provider.lib_provider.common_ad.callback.AttachAdCallback;

import java.util.List;

class AttachAdConfigCallback implements AdGroupCallback {

    /**
     * Passed to createAttachAd as its enableDelay argument.
     */
    final boolean enableDelay;

    final Activity activity;

    final AttachAdCallback callback;

    final ViewGroup container;
    final AdManager manager;

    AttachAdConfigCallback(AdManager manager, boolean enableDelay, AttachAdCallback callback, Activity activity, ViewGroup container) {
        this.manager = manager;
        this.enableDelay = enableDelay;
        this.callback = callback;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdGroupLoaded(AdGroupBean bean) {
        List<AdGroupBean.AdConfig> adGroupList = bean.adGroupList;
        // An empty or missing group counts as success, so the caller carries on as if the ad had
        // finished.
        if (adGroupList == null || adGroupList.isEmpty()) {
            Logger.log("广告配置为空");
            this.callback.onSuccess();
            return;
        }
        // Only the first config is used, and any further entries are ignored.
        AdGroupBean.AdConfig adConfig = bean.adGroupList.get(0);
        AbstractAdHolder ad = AdFactory.createAttachAd(this.enableDelay, adConfig);
        if (ad != null) {
            ad.setListener(this.callback);
            ad.showAd(this.activity, this.container);
        } else {
            // createAttachAd returns null for an unknown platform or adType, which reaches the
            // caller as an error.
            this.callback.onError();
        }
    }

    @Override
    public void onError(Throwable th) {
        Logger.log("广告配置获取失败");
        this.callback.onError();
    }
}
