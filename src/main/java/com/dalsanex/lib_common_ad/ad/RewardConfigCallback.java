/*
 * Receives the ad group config for a reward scene, builds its ads through the manager and plays
 * them in sequence, reporting to the caller's listener.
 */
package com.dalsanex.lib_common_ad.ad;

import android.app.Activity;

import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.base.BaseAd;
import com.dalsanex.lib_common_ad.ad.api.AdGroupCallback;
import com.provider.lib_provider.common_ad.callback.AdShowListener;

import java.util.List;

class RewardConfigCallback implements AdGroupCallback {
    final String sceneId;
    final AdShowListener callback;
    final Activity activity;
    final AdManager manager;

    RewardConfigCallback(AdManager manager, Activity activity, AdShowListener callback, String sceneId) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.sceneId = sceneId;
    }

    @Override
    public void onAdGroupLoaded(AdGroupBean bean) {
        List<AdGroupBean.AdConfig> adGroupList = bean.adGroupList;
        if (adGroupList == null || adGroupList.isEmpty()) {
            Logger.log("广告配置为空");
            // With no ads configured, the reward is granted and success is reported, in that
            // order, so the caller proceeds as if a video had been watched.
            this.callback.onRewardVerify(true);
            this.callback.onSuccess();
            return;
        }

        List<BaseAd> ads = this.manager.createAds(bean, this.activity, this.callback);
        // The completeType from this same response is passed along with the scene id to decide how
        // the sequence ends.
        this.manager.playSequence(this.sceneId, bean.completeType, ads, this.activity, this.callback);
    }

    @Override
    public void onError(Throwable th) {
        Logger.log("广告配置获取失败");
        // Inject the 'error' to the callback.
        this.callback.onError();
    }
}
