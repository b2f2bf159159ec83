package com.provider.lib_provider.common_ad.listener;

/**
 * Events of an ad shown in a container (attach / flow / express / inline).
 */
public interface AttachAdListener {

    /**
     * Every method has an empty default, so an implementer overrides only the events it handles.
     * Unhandled events are dropped silently.
     */
    default void onLoaded() {
    }

    /**
     * The ad was shown.
     */
    default void onSuccess() {
    }

    /**
     * The slot's isTouch value, given after onSuccess.
     */
    default void isTouch(String isTouch) {
    }

    /**
     * onClick and onDislike are separate events; a tap on close reports onDislike.
     */
    default void onClick() {
    }

    /**
     * The close button was tapped.
     */
    default void onDislike() {
    }

    default void onError() {
    }

    /**
     * The ad is shown after a delay of delayMillis.
     */
    default void onDelayShow(boolean delayed, long delayMillis) {
    }
}
