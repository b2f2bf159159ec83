package com.ralrobex.module_main.ui;

import android.text.TextUtils;
import android.view.View;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.module_main.R;

/**
 * Loads and shows the cold-start ad, drives the skip countdown and ends the splash. It is posted to
 * the ad container so the container has its size first. An id containing "full" plays a
 * full-screen ad; any other id shows a splash ad in the container, with the skip view as its skip
 * button.
 */
class SplashAdTask implements Runnable {
    /**
     * With no answer from the ad layer within this time the splash ends without an ad.
     */
    private static final long LOAD_TIMEOUT = 5000L;

    final SplashActivity activity;
    final String sceneId;
    private boolean answered;
    private final Runnable timeoutGuard = this::onLoadTimeout;

    SplashAdTask(SplashActivity activity, String sceneId) {
        this.activity = activity;
        this.sceneId = sceneId;
    }

    @Override
    public void run() {
        // The guard is posted before either ad call, so a provider that never calls back still
        // ends the splash after LOAD_TIMEOUT.
        activity.container.postDelayed(timeoutGuard, LOAD_TIMEOUT);
        // The isEmpty check comes first, so a null id reaches the splash-ad branch instead of
        // throwing on contains.
        if (!TextUtils.isEmpty(sceneId) && sceneId.contains("full")) {
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(sceneId, activity, new FullScreenAdListener(this));
            return;
        }
        ProviderLocator.getCommonAdProvider()
                .loadNativeAd(true, sceneId, activity, activity.container, activity.skipView, new AdTickListener(this));
    }

    private void onLoadTimeout() {
        // The guard may run only before an answer; cancelTimeout sets answered, so a guard already
        // dequeued does not end the splash a second time.
        if (!answered) {
            activity.enterMain();
        }
    }

    /**
     * The ad loaded before the load timeout, which then no longer applies.
     */
    final void cancelTimeout() {
        answered = true;
        // timeoutGuard is one stored Runnable, so this removes the same instance that run posted;
        // a new method reference would not match.
        activity.container.removeCallbacks(timeoutGuard);
    }

    /**
     * The ad is on screen: the container and, for a splash ad, the skip button show.
     */
    final void showAdView() {
        cancelTimeout();
        activity.container.setVisibility(View.VISIBLE);
        // Only a non-empty id without "full" shows the skip button, since a full-screen ad has no
        // skip view.
        if (!TextUtils.isEmpty(sceneId) && !sceneId.contains("full")) {
            activity.skipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the whole seconds left, rounded up; for example 2300 ms shows 3.
     */
    final void updateSkipText(long millisecond) {
        // Adding 999 before integer division rounds up: 1000 ms shows 1, 1001 ms shows 2, 0 ms
        // shows 0.
        long seconds = (millisecond + 999) / 1000;
        activity.skipView.setText(activity.getString(R.string.module_main_splash_skip, String.valueOf(seconds)));
    }

    /**
     * The ad ended normally; the home screen follows after 500 ms so the last frame is seen.
     */
    final void finishAfterDelay() {
        cancelTimeout();
        activity.container.postDelayed(activity::enterMain, 500L);
    }

    /**
     * The ad failed; the home screen follows at once.
     */
    final void finishNow() {
        cancelTimeout();
        activity.enterMain();
    }
}
