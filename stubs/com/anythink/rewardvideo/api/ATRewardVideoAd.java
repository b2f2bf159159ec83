// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/**
 * Loads as StandInAd does. A show of a ready ad plays start, reward, end and close, one after
 * another.
 */
public class ATRewardVideoAd extends StandInAd {

    private final Context context;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
        this.context = context;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad();
    }

    @Override
    protected void onLoaded() {
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        if (listener != null) listener.onRewardedVideoAdFailed(error);
    }

    /**
     * This never reports a click or a failed play, whereas TopOn reports both through this
     * listener.
     */
    public void show(Activity activity) {
        ATAdInfo info = takeReadyAd();
        if (info == null) {
            return;
        }
        handler.postDelayed(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayStart(info);
        }, DELAY_MS);
        handler.postDelayed(() -> {
            if (listener != null) listener.onReward(info);
        }, 2 * DELAY_MS);
        handler.postDelayed(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayEnd(info);
        }, 3 * DELAY_MS);
        handler.postDelayed(() -> {
            if (listener != null) listener.onRewardedVideoAdClosed(info);
        }, 4 * DELAY_MS);
    }
}
