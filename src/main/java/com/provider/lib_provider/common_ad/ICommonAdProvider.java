package com.provider.lib_provider.common_ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.provider.lib_provider.common_ad.listener.AdLoadListener;
import com.provider.lib_provider.common_ad.listener.NativeAdListener;
import com.provider.lib_provider.common_ad.listener.RewardAdCallback;

import java.util.List;

/**
 * The ad layer, reached at RouterPaths.COMMON_AD_PROVIDER. posId is the scene id of the ad group
 * the server configures.
 */
public interface ICommonAdProvider extends IProvider {

    /**
     * Loads the scene's ads ahead of a later showRewardVideoAd for the same scene.
     */
    void preloadAd(Activity activity, String posId);

    /**
     * Shows the scene's ad in the container.
     */
    void loadAd(String posId, Activity activity, ViewGroup container, AdLoadListener listener);

    void loadAdWithAutoShow(boolean autoShow, String posId, Activity activity, ViewGroup container, AdLoadListener listener);

    /**
     * This adds isStatic to the arguments of loadAdWithAutoShow.
     */
    void loadAdWithOptions(boolean autoShow, boolean isStatic, String posId, Activity activity, ViewGroup container, AdLoadListener listener);

    /**
     * Shows the scene's splash ad in the container.
     */
    void loadNativeAd(boolean autoShow, String posId, Activity activity, ViewGroup container, View clickView, NativeAdListener listener);

    /**
     * The ids are lists, so a scene can carry several ids per platform.
     */
    void setAdIds(String posId, List<String> gdtId, List<String> toponId);

    /**
     * Plays the scene's reward video / full-screen ads.
     */
    void showRewardVideoAd(String posId, Activity activity, RewardAdCallback callback);

    void initGdtSdk(Context context, String key);

    /**
     * Each preload method takes a list, so several ad ids are loaded in one call.
     */
    void preloadInterstitialAds(Activity activity, List<String> adIds);

    void preloadPopupAds(Activity activity, List<String> adIds);

    void preloadFullScreenAds(Activity activity, List<String> adIds);

    void preloadNativeAds(Activity activity, List<String> adIds);

    void preloadRewardVideoAds(Activity activity, List<String> adIds);

    void startCallbackSourceTimer();

    void reportRegisterEvent();
}
