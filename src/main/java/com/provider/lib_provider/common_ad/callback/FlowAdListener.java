package com.provider.lib_provider.common_ad.callback;

/**
 * Events of a splash ad shown in a container.
 */
public interface FlowAdListener {

    /**
     * The ad was requested; isAdReady tells whether a loaded ad was at hand.
     */
    default void onRequested(boolean isAdReady) {
    }

    default void onLoaded() {
    }

    /**
     * The ad was shown.
     */
    default void onSuccess() {
    }

    default void onClick() {
    }

    /**
     * The splash is over (dismissed, or nothing to show).
     */
    default void onDismiss() {
    }

    /**
     * From SplashAdBase, this is called at most once, and only if no show came first.
     */
    default void onError() {
    }

    /**
     * SplashAdBase forwards each tick here without a report, so this can fire many times.
     */
    default void onAdTick(long millisUntilFinished) {
    }
}
