/*
 * Routed ad provider that hands loading, showing and preloading to the AdManager singleton and
 * AdPreloader, and starts the ad SDKs. init must run first: it stores the context that the preload
 * methods fall back to when given a null activity, and it starts TopOn. When a TopOn app id is
 * present, init also starts SNADS, which reports its risk-user verdict through
 * RiskUserCallbackImpl. startCallbackSourceTimer polls for the channel value through
 * AdConfigConsumer, which disposes timerDisposable once a value arrives.
 */
package com.dalsanex.lib_common_ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.anythink.core.api.ATSDK;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.SpUtils;
import com.dalsanex.lib_common_ad.ad.AdManager;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.common_ad.listener.AdLoadListener;
import com.provider.lib_provider.common_ad.listener.NativeAdListener;
import com.provider.lib_provider.common_ad.listener.RewardAdCallback;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sntech.ads.SNADS;
import com.sntech.event.SNEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/common_ad/provider")
public class CommonAdProviderImpl implements ICommonAdProvider {

    Disposable timerDisposable;//拉取渠道来源的定时器，最多29次

    @Override
    public void preloadAd(Activity activity, String posId) {
        AdManager.getInstance().preload(activity, posId);
    }

    @Override
    public void loadAd(String posId, Activity activity, ViewGroup container, AdLoadListener listener) {
        // The plain loadAd does not auto-show and passes isStatic as true; loadAdWithOptions is
        // the only overload that lets the caller choose isStatic.
        AdManager.getInstance().loadAdWithContainer(false, true, posId, activity, container, listener);
    }

    @Override
    public void loadAdWithAutoShow(boolean autoShow, String posId, Activity activity, ViewGroup container, AdLoadListener listener) {
        AdManager.getInstance().loadAdWithContainer(autoShow, true, posId, activity, container, listener);
    }

    @Override
    public void loadAdWithOptions(boolean autoShow, boolean isStatic, String posId, Activity activity, ViewGroup container, AdLoadListener listener) {
        AdManager.getInstance().loadAdWithContainer(autoShow, isStatic, posId, activity, container, listener);
    }

    @Override
    public void loadNativeAd(boolean autoShow, String posId, Activity activity, ViewGroup container, View clickView, NativeAdListener listener) {
        AdManager.getInstance().loadNativeAd(autoShow, posId, activity, container, clickView, listener);
    }


    @Override
    public void setAdIds(String posId, List<String> gdtId, List<String> toponId) {
    }


    @Override
    public void showRewardVideoAd(String posId, Activity activity, RewardAdCallback callback) {
        // The callback is wrapped so success can also come from the activity lifecycle and reaches
        // the caller at most once.
        AdManager.getInstance().show(posId, activity, new AdCallbackWrapper(this, callback, activity));
    }

    @Override
    public void initGdtSdk(Context context, String key) {
        // Consent counts only when the stored value is exactly "1"; a missing value defaults to ""
        // and means no consent.
        boolean agree = ("1").equals(SpUtils.get(context, "sp_authorized_privacy",""));
        initGdt(context,key,agree);
    }

    @Override
    public void preloadInterstitialAds(Activity activity, List<String> adIds) {
        // With a null activity this uses the context stored by init, so calling it before init
        // passes whatever AdManager.context currently holds. The interstitial, popup and
        // full-screen preloads all make this identical call.
        AdPreloader.preloadInterstitial(activity == null ? AdManager.getInstance().context : activity, false, adIds, "1");
    }

    @Override
    public void preloadPopupAds(Activity activity, List<String> adIds) {
        AdPreloader.preloadInterstitial(activity == null ? AdManager.getInstance().context : activity, false, adIds, "1");
    }

    @Override
    public void preloadFullScreenAds(Activity activity, List<String> adIds) {
        AdPreloader.preloadInterstitial(activity == null ? AdManager.getInstance().context : activity, false, adIds, "1");
    }

    @Override
    public void preloadNativeAds(Activity activity, List<String> adIds) {
        AdPreloader.preloadNative(activity == null ? AdManager.getInstance().context : activity, adIds, 0, "1");
    }

    @Override
    public void preloadRewardVideoAds(Activity activity, List<String> adIds) {
        AdPreloader.preloadRewardVideo(activity == null ? AdManager.getInstance().context : activity, false, adIds, "1");
    }

    @Override
    public void init(Context context) {
        // The same TopOn app id check gates reportRegisterEvent, so SNADS is started and used only
        // when that id exists.
        if (AdPreloader.hasToponAppId()) {
            Logger.log(" ==== 初始化 x1 sdk ==== ");
            try {
                throw new RuntimeException("=========");
            } catch (Exception e) {
                e.printStackTrace();
                // SNADS is started with the current user's uid. Its device id is then copied into
                // AppConstants.KeyPair.keyValue for other code to read.
                SNADS.initSDK(context, ProviderLocator.getUserInfoProvider().getUid(), AppConstants.KeyPair.keyName);
                AppConstants.KeyPair.keyValue = SNADS.did();
                SNADS.setUserId(ProviderLocator.getUserInfoProvider().getUid());
                // The risk check answers asynchronously through RiskUserCallbackImpl, which can
                // finish every activity.
                SNADS.isRiskUser(new RiskUserCallbackImpl(this));
            }
        }

        boolean agree = ("1").equals(SpUtils.get(context, "sp_authorized_privacy",""));

        // Stored before TopOn starts. This is the fallback context for the preload methods when
        // their activity is null.
        AdManager.getInstance().context = context;
        initTopOn(context,agree);
    }

    @Override
    public void startCallbackSourceTimer() {
        // intervalRange(0, 29, 0, 1000) emits the values 0 through 28: the first at once, then one
        // per second, so the last request goes out at about 28 s. An early dispose from
        // AdConfigConsumer ends it sooner.
        timerDisposable = Observable.intervalRange(0L, 29L, 0L, 1000L, TimeUnit.MILLISECONDS)
                .subscribe(new AdConfigConsumer(this), Throwable::printStackTrace);
    }


    @Override
    public void reportRegisterEvent() {
        if (!AdPreloader.hasToponAppId()) {
            return;
        }
        // Sends SNADS a register user event; nothing is sent when no TopOn app id is configured.
        SNADS.onUserEvent(SNEvent.UserEvent.REGISTER);
    }

    private void initTopOn(Context context,boolean isAgree) {
        //TopOn的网络请求日志
        ATSDK.setNetworkLogDebug(false);
        Logger.log("TopOn SDK version: " + ATSDK.getSDKVersionName());
        if (!isAgree) {
            // Without privacy consent, TopOn is told not to upload any of these device fields.
            ATSDK.deniedUploadDeviceInfo("screen", "android_id", "package_name", "app_vc",
                    "app_vn", "brand", "gaid", "language", "mcc", "mnc", "model", "orient",
                    "os_vc", "os_vn", "timezone", "ua", "network_type", "it_src", "mac", "imei", "oaid");
        }
        //渠道识别码设置
        ATSDK.setChannel((String) SpUtils.get(context,"sp_callback_source",""));
        ATSDK.init(context.getApplicationContext(), AppConstants.ValuePair.firstValue, AppConstants.ValuePair.secondValue);
    }

    private void initGdt(Context context, String appId, boolean isAgree) {
        // A null or empty app id skips GDT initialisation entirely.
        if (TextUtils.isEmpty(appId)){
            return;
        }
        GDTAdSdk.init(context.getApplicationContext(), appId);
    }
}
