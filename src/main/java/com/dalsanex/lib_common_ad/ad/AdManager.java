/*
 * A process-wide singleton that turns an ad scene into shown ads: it requests the scene's ad-group
 * config through AdGroupApi and hands the result to a per-request callback object. preload and
 * show share two per-scene maps. preload skips scenes that already have a cached list. show
 * consumes the list and its preload tag, plays them in slot order if at least one ad has not
 * failed, and otherwise requests the config again. The container-based methods skip the cache and
 * go straight to a config request.
 */
package com.dalsanex.lib_common_ad.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.base.BaseAd;
import com.dalsanex.lib_common_ad.ad.api.AdGroupApi;
import com.provider.lib_provider.common_ad.callback.AdAttachListener;
import com.provider.lib_provider.common_ad.callback.AdShowListener;
import com.provider.lib_provider.common_ad.callback.FlowAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * guarantees the construction happens once.
     */
    private static class SingletonHolder {
        private static final AdManager INSTANCE = new AdManager();
    }

    private AdManager() {
    }

    public static AdManager getInstance() {
        return AdManager.SingletonHolder.INSTANCE;
    }
    /////////////////////////////////////////////////////////////////////////////
    // Preload Mechanism
    /////////////////////////////////////////////////////////////////////////////

    final Map<String, List<BaseAd>> adGroupCache = new HashMap<>();

    /**
     * Keyed by the same scene as adGroupCache; show removes both entries together, so a scene's
     * preload tag is used at most once, together with its ad list.
     */
    final Map<String, String> sceneCache = new HashMap<>();

    public void preload(Activity activity, String scene) {
        // Any cached list blocks a new request, even one whose ads have all failed, since only the
        // key's presence is checked.
        if (adGroupCache.containsKey(scene)) {
            // 该scene已经存在预加载缓存，重复调用
            return;
        }
        AdGroupApi.loadAdGroup(true, scene, new SceneConfigCallback(this, scene, activity));
    }

    /**
     * 展示广告
     * @param scene 广告位
     * @param activity 上下文
     * @param listener 广告回调
     * <p>首先查找预加载缓存，只要有一个广告未加载失败，就直接播放缓存中的广告；否则重新请求广告配置
     */
    public void show(String scene, Activity activity, AdShowListener listener) {
        // 从缓存中寻找是否已加载ad
        List<BaseAd> ads = adGroupCache.remove(scene);
        // Both entries are removed before the failure check, so an all-failed list is dropped here
        // too and a later show will not find it.
        String preloadScene = sceneCache.remove(scene);
        // Stays true for a null or empty list. For example, [null, failed ad, loaded ad] clears it
        // at the third element, while [] leaves it true and falls through to a fresh config
        // request.
        boolean allFailed = true;
        if (ads != null) {
            for (BaseAd baseAd : ads) {
                if (baseAd != null && !baseAd.isFailed()) {
                    allFailed = false;
                    break;
                }
            }
            if (!allFailed) {
                // On the cache path, onLoaded is called before playSequence starts slot 0.
                listener.onLoaded();
                playSequence(scene, preloadScene, ads, activity, listener);
                return;
            }
        }
        // 无缓存或缓存全部加载失败，重新请求广告配置
        AdGroupApi.loadAdGroup(true, scene, new RewardConfigCallback(this, activity, listener, scene));
    }

    /**
     * 从第一个槽位起依次播放广告，加载失败或缺失的广告按失败记录
     */
    final void playSequence(String scene, String preloadScene, List<BaseAd> ads, Activity activity, AdShowListener listener) {
        // The chain listener takes the slots one at a time from slot 0: a failed or missing ad
        // counts as an error, the others are played, and each result is recorded in its slot.
        int count = ads.size();
        ChainAdListener chainListener = new ChainAdListener(this, listener, count, new String[count], ads, activity, preloadScene);
        chainListener.playSlot(0);
    }

    /**
     * Builds one ad per config entry, in list order, and starts loading each right away. The
     * result has exactly as many elements as adGroupList, with null where the factory returned
     * null, so indexes stay aligned with the config. All created ads share one
     * DelegatingAdListener that wraps the caller's listener.
     */
    List<BaseAd> createAds(AdGroupBean body, Activity activity, AdShowListener listener) {
        DelegatingAdListener delegatingAdListener = new DelegatingAdListener(this, listener);
        List<BaseAd> createdAds = new ArrayList<>();
        for (int i = 0, size = body.adGroupList.size(); i < size; i++) {
            BaseAd ad = AdFactory.createAlertAd(body.adGroupList.get(i));
            if (ad != null) {
                ad.setListener(delegatingAdListener);
                ad.load(activity);
            }
            createdAds.add(ad);
            // The logged boolean is true when this slot's ad could not be created.
            Logger.log(" ==== \u521b\u5efa\u5e7f\u544a\u5e76\u5f00\u59cb\u52a0\u8f7d" + i + " " + (ad == null));
        }
        return createdAds;
    }

    /**
     * The caller's listener is set before show so that callbacks fired while showing go to it.
     */
    void playAd(BaseAd ad, Activity activity, AdShowListener listener) {
        ad.setListener(listener);
        ad.show(activity);
    }

    /////////////////////////////////////////////////////////////////////////////
    // Others
    /////////////////////////////////////////////////////////////////////////////

    public Context context;

    /**
     * Unlike show, autoPreload is passed through from the caller.
     */
    public void loadAdWithContainer(boolean enableDelay, boolean autoPreload, String adScene, Activity activity, ViewGroup parentView, AdAttachListener adListener) {
        // enableDelay is only handed to AttachAdConfigCallback; this method does not read it.
        AdGroupApi.loadAdGroup(autoPreload, adScene, new AttachAdConfigCallback(this, enableDelay, adListener, activity, parentView));
    }

    /**
     * 加载原生广告
     *
     * @param autoPreload     是否自动预加载该广告位
     * @param scene           广告位
     * @param activity        上下文
     * @param container       view容器，广告在容器内显示
     * @param skipContainer   一并交给广告展示的视图
     * @param listener        本地自定义的广告显示回调
     */
    public void loadNativeAd(boolean autoPreload, String scene, Activity activity, ViewGroup container, View skipContainer, FlowAdListener listener) {
        // Same request path as loadAdWithContainer, but the config goes to AdGroupLoadCallback,
        // which shows only the first entry's ad in the container.
        AdGroupApi.loadAdGroup(autoPreload, scene, new AdGroupLoadCallback(this, listener, activity, container, skipContainer));
    }
}
