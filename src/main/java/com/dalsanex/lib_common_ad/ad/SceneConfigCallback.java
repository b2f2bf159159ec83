/*
 * Preloads a scene's ads. When the scene's config arrives, the manager builds the ads without a
 * callback and caches them, along with the group's completeType, under the scene id.
 */
package com.dalsanex.lib_common_ad.ad;

import android.app.Activity;

import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.base.BaseAd;
import com.dalsanex.lib_common_ad.ad.api.AdGroupCallback;

import java.util.List;

class SceneConfigCallback implements AdGroupCallback {
    final String sceneId;
    final Activity activity;
    final AdManager manager;

    SceneConfigCallback(AdManager manager, String sceneId, Activity activity) {
        this.manager = manager;
        this.sceneId = sceneId;
        this.activity = activity;
    }

    @Override
    public void onAdGroupLoaded(AdGroupBean bean) {
        // A scene that is already cached keeps its first ads, and any later response is ignored.
        if (this.manager.adGroupCache.containsKey(this.sceneId)) {
            return;
        }
        Logger.log("report param  预加载的场景Id 返回 " + this.sceneId);
        List<AdGroupBean.AdConfig> adGroupList = bean.adGroupList;
        // An empty group caches nothing, so the scene stays absent from both caches and a later
        // load can still fill it.
        if (adGroupList == null || adGroupList.isEmpty()) {
            Logger.log("广告配置为空");
        } else {
            List<BaseAd> ads = this.manager.createAds(bean, this.activity, null);
            this.manager.adGroupCache.put(this.sceneId, ads);
            this.manager.sceneCache.put(this.sceneId, bean.completeType);
        }
    }

    @Override
    public void onError(Throwable th) {
        Logger.log("广告配置获取失败");
    }
}
