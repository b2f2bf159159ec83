// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

/**
 * A loaded native ad. renderAdView lets the app's renderer build and fill its view; prepare makes
 * the given views report clicks and reports the impression. After destory nothing is reported.
 */
public class NativeAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ATAdInfo adInfo;
    private final CustomNativeAd customNativeAd = new CustomNativeAd();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(String placementId) {
        this.adInfo = new ATAdInfo(placementId);
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * This listener is stored but never called here, whereas TopOn calls it when the ad's close
     * button is tapped.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View adView = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(adView, customNativeAd);
        view.removeAllViews();
        view.addView(adView);
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (clickViews != null) {
            for (View clickView : clickViews) {
                clickView.setOnClickListener(v -> {
                    if (!destroyed && eventListener != null) eventListener.onAdClicked(view, adInfo);
                });
            }
        }
        handler.post(() -> {
            if (!destroyed && eventListener != null) eventListener.onAdImpressed(view, adInfo);
        });
    }

    /**
     * The stand-in ad plays nothing, so there is nothing to pause or resume.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }
}
