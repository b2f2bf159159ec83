/*
 * Runnable posted by HotRestartSplashActivity that picks an ad scene, starts the ad, and turns the
 * ad callbacks into progress and closing steps on the activity. Scene ids containing "full" go to
 * a reward video with SplashAdListener. Any other id, an empty one included, goes to a native ad
 * placed in the activity's container with HotRestartAdTickListener.
 */
package com.ralrobex.module_main.ui;

import android.text.TextUtils;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.beltevio_api.AppGlobals;

class SplashAdLoader implements Runnable {
    final HotRestartSplashActivity activity;
    private boolean loaded = false;

    SplashAdLoader(HotRestartSplashActivity hotRestartSplashActivity) {
        activity = hotRestartSplashActivity;
    }

    @Override
    public void run() {
        // The shared count picks the slot: counts 1 and 3 use sceneIdStart1, counts 2 and 4 use
        // sceneIdStart2.
        AppGlobals.refreshCount++;

        final String usedId;
        final boolean dataIsEmpty;

        // 奇偶次交替使用两个广告位
        if (AppGlobals.refreshCount % 2 == 1) {
            usedId = AppGlobals.sceneIdStart1;
            dataIsEmpty = TextUtils.isEmpty(usedId);
        } else {
            usedId = AppGlobals.sceneIdStart2;
            dataIsEmpty = TextUtils.isEmpty(usedId);
        }

        // The emptiness check comes first, so contains is never called on a null id.
        if (!dataIsEmpty && usedId.contains("full")) {
            activity.adShowing = true;
            activity.startLoadingAnimator();
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(usedId, activity, new SplashAdListener(this));
            return;
        }

        ProviderLocator.getCommonAdProvider()
                .loadNativeAd(true, usedId, activity, activity.container, null, new HotRestartAdTickListener(this));
    }

    final void onAdLoaded() {
        activity.loadingComplete();
        // Set after loadingComplete so that later completion or failure closes at once.
        loaded = true;
    }

    final void onAdCompleted() {
        // If nothing loaded, the bar is filled to 100 and the splash closes 500 ms later, so the
        // full bar is visible before the activity finishes.
        if (!loaded) {
            activity.loadingComplete();
            activity.container.postDelayed(() -> {
                activity.finishSplash();
            }, 500L);
            return;
        }
        activity.finishSplash();
    }

    final void onLoadingRequested(boolean onlyWhite) {
        // Only a false flag starts the progress animation.
        if (!onlyWhite) {
            activity.startLoadingAnimator();
        }
    }

    final void onAdFailed() {
        if (!loaded) {
            activity.loadingComplete();
            activity.container.postDelayed(() -> {
                activity.finishSplash();
            }, 500L);

        } else {
            activity.finishSplash();
        }
    }

}
