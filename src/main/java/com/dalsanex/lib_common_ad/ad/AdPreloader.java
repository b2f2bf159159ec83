/*
 * Preloads ad SDK objects for reward video, splash, native and interstitial ads without an
 * Activity, and holds them in static maps keyed by ad id until a take method removes and returns
 * them. The reward video, native and interstitial preloads skip ids that already have a cached
 * object. Otherwise they create one, store it before loading, attach a preload listener, report a
 * start event through the report provider and then start the load. Because the take methods remove
 * the entry, the next preload for that id builds a fresh object. buildLocalExtra supplies the user
 * id and app id that reward video and interstitial requests carry.
 */
package com.dalsanex.lib_common_ad.ad;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.config.TopOnConfig;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.HashUtil;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ServerTimeSync;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPreloader {

    /**
     * Public caches keyed by ad id. Entries are put here as soon as the object is created, before
     * its load finishes, so a cached entry is not necessarily ready to show.
     */
    public static final Map<String, ATNative> nativeCache = new HashMap<>();
    public static final Map<String, ATInterstitial> interstitialCache = new HashMap<>();
    public static final Map<String, ATSplashAd> splashCache = new HashMap<>();
    /**
     * Private, so a preloaded reward video can leave only through takeRewardVideoAd.
     */
    private static final Map<String, ATRewardVideoAd> rewardVideoCache = new HashMap<>();// Internal cache for preloaded reward video objects


	// 取出预加载的激励视频
    public static ATRewardVideoAd takeRewardVideoAd(String adId) {
        // Returns null when the id was never preloaded or has already been taken.
        return rewardVideoCache.remove(adId);// Remove from cache after taking
    }

    // 无 Activity 预加载激励视频
    public static void preloadRewardVideo(Context context,
                                          boolean needCheckReady,
                                          List<String> adIds,
                                          String preloadAdType) {

        // Preload type "3" turns reward video preloading off entirely, before the id list is even
        // checked.
        if ("3".equals(preloadAdType)){
            return;
        }

        if (adIds == null || adIds.isEmpty()) {
            Logger.log(" ===== topon 需要预加载的 激励视频 列表为空");
            return;
        }
        for (String adId : adIds) {
            ATRewardVideoAd atRewardVideoAd = rewardVideoCache.get(adId);
            if (atRewardVideoAd != null) {
                continue;// Already preloaded and cached, skip
            }

            Logger.log(" ==== App启动预加载 激励视频 开始加载 " + adId);
            atRewardVideoAd = new ATRewardVideoAd(context, adId);
            // Cached before the listener is set and the load starts, so a second preload call made
            // while this one is still loading finds the entry and skips the id.
            rewardVideoCache.put(adId, atRewardVideoAd);
            atRewardVideoAd.setLocalExtra(buildLocalExtra());

            RewardVideoPreloadListener videoAdListener = new RewardVideoPreloadListener(adId, atRewardVideoAd, preloadAdType);
            atRewardVideoAd.setAdListener(videoAdListener);

            // With needCheckReady, the load starts only when the object is neither ready nor
            // already loading; without it the ad is loaded unconditionally. The two paths report
            // different start events, so the reports show which path was taken.
            if (needCheckReady) {
                if (!atRewardVideoAd.isAdReady() && !atRewardVideoAd.checkAdStatus().isLoading()) {
                    Logger.log(" ==== topon 激励视频 需要检测isAdReady 并且 isAdReady为 false");
                    ProviderLocator.getReportServiceProvider().reportClick(new VideoPreloadStartParams(adId, preloadAdType));
                    atRewardVideoAd.load();
                } else {
                    Logger.log(" ==== topon 激励视频 需要检测isAdReady 并且 isAdReady为 true");
                }
            } else {
                ProviderLocator.getReportServiceProvider().reportClick(new VideoUncheckedPreloadStartParams(adId, preloadAdType));
                atRewardVideoAd.load();
            }
        }
    }

    /**
     * True only when isWait is exactly "1"; a null or any other value gives false.
     */
    public static boolean isWaitEnabled(AdGroupBean.AdConfig config) {
        return TextUtils.equals("1", config.isWait);
    }


    // 取出预加载的开屏广告
    public static ATSplashAd takeSplashAd(String adId) {
        // Returns null when no splash was preloaded for this id or it was already taken.
        return splashCache.remove(adId);// Remove from cache after taking
    }

    // 无 Activity 预加载开屏广告
    public static void preloadSplash(Context context, boolean needCheckReady, String adId, String preloadAdType) {
        // A null or empty id is rejected before any object is created or cached.
        if (TextUtils.isEmpty(adId)) {
            Logger.log(" ===== topon 需要预加载的 开屏 id为空");
            return;
        }


        // The listener extends SplashPreloadListener with the id and preload type. It is passed to
        // the ATSplashAd constructor, so it has to exist before the ad; the ad is handed to it
        // afterwards through setATSplashAd.
        ATSplashAdListener adListener = new SplashPreloadListener(adId, preloadAdType) {
            // Reference to the ATSplashAd instance that uses this listener.
            private ATSplashAd splashAd;

            @Override
            public void onAdClick(ATAdInfo entity) {
                Logger.log(" ==== App预加载 开屏 onAdClick " + adId);
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                Logger.log(" ==== App预加载 开屏 onAdDismiss " + adId);
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                Logger.log(" ==== App预加载 开屏 onAdLoaded " + adId);

                // Safely get ad info using the stored splashAd instance
                ATAdInfo adInfo = (splashAd != null) ? splashAd.checkAdStatus().getATTopAdInfo() : null;
                // adInfo stays null if the reflective setATSplashAd call below failed, and the
                // success report is then sent with null.
                ProviderLocator.getReportServiceProvider().reportClick(new SplashLoadSuccessParams(this,adInfo));
            }

            @Override
            public void onAdLoadTimeout() {
            }

            @Override
            public void onNoAdError(AdError adError) {
                Logger.log(" ==== App预加载 开屏 onAdLoaded " + adId + " " + adError.getFullErrorInfo());
                // Failures are reported with the listener and the error. Nothing is removed from
                // splashCache here, so the failed object stays cached until it is taken.
                ProviderLocator.getReportServiceProvider().reportClick(new SplashLoadFailParams(this,adError));
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                Logger.log(" ==== App预加载 开屏 onAdShow " + adId);
            }

            // Helper to allow setting the splashAd instance after creation
            @Keep // Looked up by name via reflection below
            public void setATSplashAd(ATSplashAd ad) {
                this.splashAd = ad;
            }
        };

        // Load timeout in milliseconds
        ATSplashAd splashAd = new ATSplashAd(context, adId, adListener, 15000, "");
        // No cache check happens first, so a repeat call replaces any object already cached for
        // this id.
        splashCache.put(adId, splashAd);

        // Set the instance on the listener so we can access checkAdStatus() later
        try {
            // Reflection is used because setATSplashAd is declared only on the anonymous class,
            // which the ATSplashAdListener-typed variable cannot reach; @Keep keeps the method
            // name for this lookup. A failure is only logged, and loading still proceeds.
            adListener.getClass().getDeclaredMethod("setATSplashAd", ATSplashAd.class).invoke(adListener, splashAd);
        } catch (Exception e) {
            Logger.log(" ==== 设置开屏对象失败");
            e.printStackTrace();
        }

        // Same ready/loading gate as the reward video path, reported with splash-specific start
        // events.
        if (needCheckReady) {
            if (!splashAd.isAdReady() && !splashAd.checkAdStatus().isLoading()) {
                Logger.log(" ==== topon 开屏 需要检测isAdReady 并且 isAdReady为 false");
                ProviderLocator.getReportServiceProvider().reportClick(new SplashPreloadStartParams(adId, preloadAdType));
                splashAd.loadAd();
            } else {
                Logger.log(" ==== topon 开屏 需要检测isAdReady 并且 isAdReady为 true");
            }
        } else {
            ProviderLocator.getReportServiceProvider().reportClick(new SplashUncheckedPreloadStartParams(adId, preloadAdType));
            splashAd.loadAd();
        }
    }

    // 取出预加载的原生广告
    public static ATNative takeNativeAd(String adId) {
        // Returns null when no native ad is cached for this id.
        return nativeCache.remove(adId);// Remove from cache after taking
    }

    /**
     * Checks if TopOn App ID is available.
     */
    public static boolean hasToponAppId() {
        // True when TopOnConfig.appId is neither null nor empty.
        return !TextUtils.isEmpty(TopOnConfig.appId);
    }

    /**
     * Builds the localExtra map for TopOn ads, including user_id and custom data.
     */
    public static Map<String, Object> buildLocalExtra() {
        // A new map is built on each call, so each ad object gets its own localExtra.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", ProviderLocator.getUserInfoProvider().getUid());
        JSONObject object = new JSONObject();
        // If the put throws, the exception is only printed, and user_custom_data then carries the
        // JSON object without app_id.
        try {
            object.put("app_id", AppConstants.APP_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("user_custom_data", object.toString());
        return map;
    }

    /**
     * Builds a request id from the channel, the server time and the elapsed realtime.
     */
    public static String generateRequestId() {
        // The channel and both times are joined as decimal text before hashing. For example,
        // channel "abc", server time 1000 and elapsed 25 hash "abc100025". The elapsed realtime
        // makes two calls at different moments hash different input.
        long serverTime = ServerTimeSync.getInstance().getServerTime();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return HashUtil.hash(ChannelUtil.getChannel() + serverTime + elapsedRealtime);
    }



	// 无 Activity 预加载原生广告
    public static void preloadNative(Context context,
                                     List<String> adIds,
                                     int size,
                                     String preloadAdType) {

        if (adIds == null || adIds.isEmpty()) {
            return;
        }

        // A size of zero or less falls back to the screen width minus 88dp. For example, if dp2px
        // gives 264 px for 88dp, a 1080 px screen yields 816.
        if (size <= 0) {
            // Fallback to calculated width if not provided
            size = ChannelUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 88f);
        }

        for (String adId : adIds) {
            if (nativeCache.get(adId) != null) {
                continue;// 复用池中已存在该广告 ID 的对象
            }

            Logger.log(" ==== App启动预加载 原生广告 开始加载 " + adId);

            // 1. 构建 localExtra 本地扩展参数
            Map<String, Object> localExtras = new HashMap<>();
            // The width goes in as key_width, and the two height entries are passed as fixed
            // values.
            localExtras.put("key_width", size);
            localExtras.put("tt_image_height", 0);
            localExtras.put("gdtad_height", -2);

            // 2. 创建原生广告对象
            ATNative atNative = new ATNative(context, adId, null);
            nativeCache.put(adId, atNative);
            atNative.setLocalExtra(localExtras);

            // 3. 配置监听器回调
            NativePreloadListener nativeAdListener = new NativePreloadListener(adId, preloadAdType);
            atNative.setAdListener(nativeAdListener);

            // 4. 上报并发起加载请求
            ProviderLocator.getReportServiceProvider().reportClick(new FlowPreloadStartParams(adId, preloadAdType));
            atNative.makeAdRequest();

        }
    }

    public static ATInterstitial takeInterstitialAd(String adId) {
        // Returns null when no interstitial is cached for this id.
        return interstitialCache.remove(adId);// Remove from cache after taking
    }

    /**
     * Preloads the specified interstitial ads in the background without an activity.
     *
     * @param context     The context.
     * @param needCheckReady Whether to skip loading when the ad is already ready or loading.
     * @param adIds       The list of TopOn ad IDs to preload.
     * @param preloadAdType Type reported with the preload events; "3" skips preloading.
     */
	public static void preloadInterstitial(Context context, boolean needCheckReady, List<String> adIds, String preloadAdType) {

        // Preload type "3" turns interstitial preloading off before the id list is checked.
        if ("3".equals(preloadAdType)){
            return;
        }

        if (adIds == null || adIds.isEmpty()) {
            Logger.log(" ===== topon 需要预加载的 插屏 列表为空");
            return;
        }

        for (String adId : adIds) {

            // 检查缓存池
            if (interstitialCache.containsKey(adId)) {
                // An id with a cached object is skipped whether or not that object has finished
                // loading.
                continue;
            }

            // Create a new interstitial object for preloading
            ATInterstitial atInterstitial = new ATInterstitial(context, adId);
            // Cached before the load starts, so a repeat call during loading skips this id.
            interstitialCache.put(adId, atInterstitial);
            atInterstitial.setLocalExtra(AdPreloader.buildLocalExtra());

            // Set the listener to handle the loading result off Activity
            InterstitialPreloadListener interstitialListener = new InterstitialPreloadListener(adId, atInterstitial, preloadAdType);
            atInterstitial.setAdListener(interstitialListener);


            // Load the ad
            if (needCheckReady) {
                // Same ready/loading gate as the reward video path, reported with interstitial
                // start events.
                if (!atInterstitial.isAdReady() && !atInterstitial.checkAdStatus().isLoading()) {
                    Logger.log(" ==== topon 插屏 需要检测isAdReady 并且 isAdReady为 false");
                    ProviderLocator.getReportServiceProvider().reportClick(new PicPreloadStartParams(adId,preloadAdType ));
                    atInterstitial.load();
                } else {
                    Logger.log(" ==== topon 插屏 需要检测isAdReady 并且 isAdReady为 true");
                }
            } else {
                ProviderLocator.getReportServiceProvider().reportClick(new PicUncheckedPreloadStartParams(adId,preloadAdType ));
                atInterstitial.load();
            }


        }
    }
}
