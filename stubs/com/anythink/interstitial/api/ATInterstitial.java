// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/**
 * Loads as StandInAd does. A show of a ready ad shows and then closes.
 */
public class ATInterstitial extends StandInAd {

    private final Context context;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
        this.context = context;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad();
    }

    @Override
    protected void onLoaded() {
        if (listener != null) listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        if (listener != null) listener.onInterstitialAdLoadFail(error);
    }

    public void show(Activity activity) {
        ATAdInfo info = takeReadyAd();
        if (info == null) {
            return;
        }
        // The ad closes itself 200 ms later; the SDK's waits for the user.
        handler.postDelayed(() -> {
            if (listener != null) listener.onInterstitialAdShow(info);
        }, DELAY_MS);
        handler.postDelayed(() -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        }, 2 * DELAY_MS);
    }
}
