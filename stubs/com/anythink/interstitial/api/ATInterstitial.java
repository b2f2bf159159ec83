// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * A load answers on the main thread after a short delay. A show of a ready ad shows and then
 * closes; the ad is then used up.
 */
public class ATInterstitial {

    private static final long DELAY_MS = 100L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private Map<String, Object> localExtra;
    private ATInterstitialListener listener;
    private boolean loading;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready ? new ATAdInfo(placementId) : null);
    }

    public void load() {
        if (loading || ready) {
            return;
        }
        loading = true;
        handler.postDelayed(() -> {
            loading = false;
            AdError error = AdError.forPlacement(placementId);
            if (error == null) {
                ready = true;
            }
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(error);
            }
        }, DELAY_MS);
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        handler.postDelayed(() -> {
            if (listener != null) listener.onInterstitialAdShow(info);
        }, DELAY_MS);
        handler.postDelayed(() -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        }, 2 * DELAY_MS);
    }
}
