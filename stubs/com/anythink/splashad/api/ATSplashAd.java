// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * A load answers on the main thread after a short delay. A show of a ready ad puts one view
 * labelled "Ad" into the container, counts down 5 seconds with a tick each second, and then
 * dismisses. Tapping the view is a click.
 */
public class ATSplashAd {

    private static final long DELAY_MS = 100L;
    private static final long COUNTDOWN_MS = 5000L;
    private static final long TICK_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final int fetchAdTimeout;
    private final String defaultAdSourceConfig;
    private Map<String, Object> localExtra;
    private ATSplashAdListener listener;
    private boolean loading;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
        this.defaultAdSourceConfig = defaultAdSourceConfig;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready ? new ATAdInfo(placementId) : null);
    }

    public void loadAd() {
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
                listener.onAdLoaded(false);
            } else {
                listener.onNoAdError(error);
            }
        }, DELAY_MS);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        TextView adView = new TextView(activity);
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick(info);
        });
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            if (listener != null) listener.onAdShow(info);
        });
        for (long left = COUNTDOWN_MS; left > 0; left -= TICK_MS) {
            final long millisUntilFinished = left;
            handler.postDelayed(() -> {
                if (listener != null) listener.onAdTick(millisUntilFinished);
            }, COUNTDOWN_MS - left);
        }
        handler.postDelayed(() -> {
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, COUNTDOWN_MS);
    }
}
