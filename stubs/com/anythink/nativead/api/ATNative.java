// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * makeAdRequest answers on the main thread after a short delay. getNativeAd hands the loaded ad
 * out once and is null before the load and after the ad was taken.
 */
public class ATNative {

    private static final long DELAY_MS = 100L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private Map<String, Object> localExtra;
    private ATNativeNetworkListener listener;
    private boolean loading;
    private NativeAd loadedAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The map is only stored and never read here, whereas TopOn reads options such as the ad size
     * from it.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        if (loading || loadedAd != null) {
            return;
        }
        loading = true;
        handler.postDelayed(() -> {
            loading = false;
            AdError error = AdError.forPlacement(placementId);
            if (error == null) {
                loadedAd = new NativeAd(placementId);
            }
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onNativeAdLoaded();
            } else {
                listener.onNativeAdLoadFail(error);
            }
        }, DELAY_MS);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loadedAd;
        loadedAd = null;
        return ad;
    }
}
