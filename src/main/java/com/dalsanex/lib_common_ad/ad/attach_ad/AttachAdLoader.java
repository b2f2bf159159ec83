/*
 * Runs once per showAd call to choose a request width, obtain an ATNative and get its ad shown in
 * the container. It first tries a preloaded ATNative for the configured code id; if that already
 * holds a NativeAd the ad is rendered straight away (with an optional random delay), and otherwise
 * a new request is made with a NativeLoadListener attached. For an AppCompatActivity it forwards
 * pause, resume and destroy to the current NativeAd, and it registers an attach-state listener on
 * the container. showLoadedAd reports the load, attaches the event and dislike listeners, then
 * adds an ATNativeAdView and renders into it; it acts only once per AttachAd.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.ralrobex.lib_common.display.ScreenUtil;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.Logger;
import com.dalsanex.lib_common_ad.R;
import com.dalsanex.lib_common_ad.ad.AdPreloader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class AttachAdLoader implements Runnable {
    final ViewGroup container;
    final Activity activity;
    final AttachAd attachAd;
    /**
     * The ATNative in use for this show, either taken from the preloader or created in run.
     */
    ATNative atNative;
    Disposable loadCallback;

    AttachAdLoader(AttachAd attachAd, ViewGroup container, Activity activity) {
        this.attachAd = attachAd;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void run() {
        // 拿到宽度
        int w = container.getWidth();
        // Fallback when the container is not measured: screen width minus 88 dp, for example 1080
        // px minus 264 px at density 3 gives 816 px.
        if (w <= 0) {
            // 屏宽的预估值
            w = ScreenUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 88.0F);
        }
        // The width is converted to dp here and back to px for key_width, so 816 px becomes 272 dp
        // and then 816 px again at density 3.
        if (w != 0) {
            // 转为dp
            w = DensityUtil.px2dp(activity, w);
        }
        Logger.log(" -------- 请求的宽高 " + w + "  0");
        // 构造本地拓展信息
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", DensityUtil.dp2px(activity, (float) w));
        localExtra.put("tt_image_height", 0);
        localExtra.put("gdtad_height", -2);
        // Added last, so any key also returned by the preloader replaces the value put above.
        localExtra.putAll(AdPreloader.buildLocalExtra());
        // 获取预加载的广告
        ATNative atNative = AdPreloader.takeNativeAd(attachAd.config.codeId);
        Logger.log(" ==== topon 原生广告 获取的的是缓存的吗 " + (atNative != null) + " " + localExtra);
        NativeAd nativeAd = atNative == null ? null : atNative.getNativeAd();
        // 检查广告对象
        if (atNative != null) {
            this.atNative = atNative;
            this.atNative.setLocalExtra(localExtra);
            attachAd.nativeAd = nativeAd;
        } else {
            // The constructor gets a null listener; the load listener is attached a few lines
            // below for both paths.
            this.atNative = new ATNative(activity, attachAd.config.codeId, null);
            this.atNative.setLocalExtra(localExtra);
            attachAd.nativeAd = this.atNative.getNativeAd();
        }
        // 加载广告
        this.atNative.setAdListener(new NativeLoadListener(this));
        // A request is reported for both the preloaded and the fresh path.
        attachAd.reportRequest(null);
        Logger.log(" ==== topon 原生广告 获取的的是缓存的吗 " + (attachAd.nativeAd != null));
        // A non-null ad means it is already loaded, so it is shown with no network request;
        // otherwise makeAdRequest starts loading.
        if (attachAd.nativeAd != null) {
            if (attachAd.delayEnabled) {
                // 随机延迟展示
                attachAd.delayShown = true;
                // nextInt(400) yields 0 to 399, so the delay is 800 to 1199 ms; a draw of 150
                // gives 950 ms, reported to the listener before showing.
                attachAd.delayMillis = new Random().nextInt(400) + 800;
                attachAd.listener.onDelayShow(true, attachAd.delayMillis);
            }
            showLoadedAd();
        } else {
            this.atNative.makeAdRequest();
        }
        // 以下内容是绑定生命周期
        if (activity instanceof AppCompatActivity) {
            Logger.log(" 广告Activity 注册生命周期监听 ");
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            LifecycleObserver observer = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void onDestroy() {
                    Logger.log(" 广告Activity 销毁了 ===== ");
                    // Setting nativeAd to null on destroy makes the posted runnables in
                    // showLoadedAd return without attaching or rendering.
                    if (attachAd.nativeAd != null) {
                        attachAd.nativeAd.destory();
                        attachAd.nativeAd = null;
                    }
                    compatActivity.getLifecycle().removeObserver(this);
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                void onPause() {
                    if (attachAd.nativeAd != null) {
                        attachAd.nativeAd.onPause();
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                void onResume() {
                    Logger.log(" 广告Activity onResume ===== " + attachAd.nativeAd);
                    if (attachAd.nativeAd != null) {
                        attachAd.nativeAd.onResume();
                    }
                }
            };
            compatActivity.getLifecycle().addObserver(observer);
        }
        // 绑定移除事件
        container.addOnAttachStateChangeListener(new AttachStateListener(this));
    }

    /**
     * Reached directly from run for preloaded ads; guarded by loadGate, so a second call only logs
     * and returns.
     */
    final void showLoadedAd() {
        if (!attachAd.loadGate.compareAndSet(true, false)) {
            Logger.log(" ==== TopOn 信息流 onNativeAdLoaded 第二次调用");
            return;
        }
        Logger.log(" ==== TopOn 信息流 onNativeAdLoaded ");
        // For a fresh request the NativeAd exists only after loading, so it is fetched here,
        // unless the activity was destroyed while it loaded.
        if (atNative != null && attachAd.nativeAd == null && !activity.isDestroyed()) {
            attachAd.nativeAd = atNative.getNativeAd();
        }
        // Reports an error instead of rendering when no ad could be obtained, including when the
        // activity was destroyed during loading.
        if (atNative != null && attachAd.nativeAd != null) {
            Logger.log(" ==== TopOn 信息流 onNativeAdLoaded === " + attachAd.nativeAd);
            // 上报
            ATAdInfo info = attachAd.nativeAd.getAdInfo();
            // With no ad info the load is reported with null extras.
            attachAd.reportLoaded(info == null ? null : new AdInfoExtras(this, info));
            // 设置监听
            attachAd.nativeAd.setNativeEventListener(new TopOnNativeEventListener(this));
            attachAd.nativeAd.setDislikeCallbackListener(new TopOnDislikeListener(this));
            // 渲染广告
            ATNativeAdView view = new ATNativeAdView(container.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // delayMillis is 0 unless a random delay was chosen; the checks inside skip the show
            // if the activity was destroyed meanwhile.
            container.postDelayed(() -> {
                if (attachAd.nativeAd == null) {
                    return;
                }
                // Clearing first leaves this ad view as the container's only child.
                container.removeAllViews();
                container.addView(view);
                // Rendering is posted again to run after the view is added; nativeAd is rechecked
                // because destroy can happen between the two posts.
                view.post(() -> {
                    if (attachAd.nativeAd == null) {
                        return;
                    }
                    AttachAd.AttachAdRenderer renderer = new AttachAd.AttachAdRenderer(activity, R.layout.lib_common_ad_gdt_attach_dialog);
                    // The template's own close button reports a dislike and empties the container.
                    renderer.setCloseClickListener(v -> {
                        attachAd.reportDislike("点击了关闭", null);
                        container.removeAllViews();
                    });
                    // renderAdView fills the renderer's clickable list, so it must run before
                    // prepare, which would otherwise get an empty list.
                    attachAd.nativeAd.renderAdView(view, renderer);
                    attachAd.nativeAd.prepare(view, renderer.getClickableViews(), null);
                });
            }, attachAd.delayMillis);
        } else {
            attachAd.reportError(false, "拉取到的广告为空", null);
        }
    }
}
