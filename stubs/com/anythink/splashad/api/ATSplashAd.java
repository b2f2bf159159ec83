// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/**
 * Loads as StandInAd does. A show of a ready ad puts one view labelled "Ad" into the container,
 * counts down 5 seconds with a tick each second, and then dismisses. Tapping the view is a click.
 */
public class ATSplashAd extends StandInAd {

    private static final long COUNTDOWN_MS = 5000L;
    private static final long TICK_MS = 1000L;

    private final Context context;
    private final int fetchAdTimeout;
    private final String defaultAdSourceConfig;
    private ATSplashAdListener listener;

    /**
     * fetchAdTimeout is only stored, so onAdLoadTimeout never fires here, whereas TopOn reports a
     * load that outlasts it.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        super(placementId);
        this.context = context;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
        this.defaultAdSourceConfig = defaultAdSourceConfig;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        startLoad();
    }

    @Override
    protected void onLoaded() {
        if (listener != null) listener.onAdLoaded(false);
    }

    @Override
    protected void onLoadFailed(AdError error) {
        if (listener != null) listener.onNoAdError(error);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = takeReadyAd();
        if (info == null) {
            return;
        }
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
