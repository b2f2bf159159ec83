/*
 * Shows a TopOn splash ad in a given container. showInContainer waits until the container has a
 * size, then takes a preloaded ATSplashAd for the code id or builds a new one. It attaches size
 * extras and a TopOnSplashListener, reports the request, and then either shows the ad at once or
 * starts a load. The listener calls back into showLoadedAd when loading finishes, and showLoadedAd
 * relies on the activity and container that showInContainer stored.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.AdPreloader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TopOnSplashAd extends SplashAdBase {

    private ATSplashAd splashAd;

    /**
     * Starts true and is cleared by the first showLoadedAd. Only one show happens per instance,
     * even if both the ready path and the load callback fire.
     */
    private final AtomicBoolean loadCompletedFlag = new AtomicBoolean(true);

    public TopOnSplashAd(AdGroupBean.AdConfig config) {
        super(config);
    }

    private Activity activity;
    private ViewGroup container;

    @Override
    public void showInContainer(Activity activity, ViewGroup container, View skipContainer) {
        // 容器宽高为0时延迟重试
        if (container.getWidth() == 0 || container.getHeight() == 0) {
            // Re-posts itself every 1 ms until layout gives the container a nonzero width and
            // height. Without this wait, the key_width and key_height extras would be sent as 0.
            container.postDelayed(() -> showInContainer(activity, container, skipContainer), 1L);
            return;
        }

        this.activity = activity;
        this.container = container;

        // TopOn 开屏
        ATSplashAd splashAdPre = AdPreloader.takeSplashAd(config.codeId);
        if (splashAdPre != null) {
            splashAd = splashAdPre;
        } else {
            splashAd = new ATSplashAd(activity, config.codeId, null, 15000, "");
        }
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", container.getWidth());
        localMap.put("key_height", container.getHeight());
        localMap.putAll(AdPreloader.buildLocalExtra());
        splashAd.setLocalExtra(localMap);
        splashAd.setAdListener(new TopOnSplashListener(this, container, activity));

        // Reported before the branch below, along with whether a preloaded ad was already ready.
        onAdRequest(splashAd.isAdReady(), null);

        if (splashAd.isAdReady()) {
            showLoadedAd();
        } else {
            splashAd.loadAd();
        }
    }

    final void showLoadedAd() {
        if (!loadCompletedFlag.compareAndSet(true, false)) {
            Logger.log(" ==== TopOn 开屏 onAdLoadedComplete 第二次调用");
            return;
        }

        // The TopOn info becomes the extras of the loaded report; when there is no info, the
        // report is sent without extras.
        ATAdInfo requestInfo = splashAd == null ? null : splashAd.checkAdStatus().getATTopAdInfo();
        onAdLoaded(requestInfo == null ? null : new SplashLoadedInfoParams(this, requestInfo));

        splashAd.show(activity, container);
    }
}
