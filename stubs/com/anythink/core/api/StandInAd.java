// Stand-in for the TopOn ad SDK (not served by any registry): the loading that its interstitial, reward video and splash ads share. Nothing is fetched.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * A load answers on the main thread after a short delay: the ad is ready, or the placement's error
 * is told. A show takes the ready ad, which is then used up.
 */
public abstract class StandInAd {

    protected static final long DELAY_MS = 100L;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final String placementId;
    private Map<String, Object> localExtra;
    private boolean loading;
    private boolean ready;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready ? new ATAdInfo(placementId) : null);
    }

    /** Loads unless a load is running or an ad is ready. */
    protected void startLoad() {
        if (loading || ready) {
            return;
        }
        loading = true;
        handler.postDelayed(() -> {
            loading = false;
            AdError error = AdError.forPlacement(placementId);
            if (error == null) {
                ready = true;
                onLoaded();
            } else {
                onLoadFailed(error);
            }
        }, DELAY_MS);
    }

    /** The ready ad's info, the ad now used up; null when none is ready. */
    protected ATAdInfo takeReadyAd() {
        if (!ready) {
            return null;
        }
        ready = false;
        return new ATAdInfo(placementId);
    }

    /** Tells the listener, if one is set, that the ad is ready. */
    protected abstract void onLoaded();

    /** Tells the listener, if one is set, why the load failed. */
    protected abstract void onLoadFailed(AdError error);
}
