/*
 * Receives the wallet fragment's banner ad callbacks and forwards each one to a static dispatcher,
 * passing this listener along. Progress and close go to AdEventDispatcher, while show, error,
 * loaded and success go to AdDispatcher.
 */
package com.beltevio.module_wallet.ui;

import com.provider.lib_provider.common_ad.listener.AdDispatcher;
import com.provider.lib_provider.common_ad.listener.AdEventDispatcher;
import com.provider.lib_provider.common_ad.listener.AdListener;

class WalletAdListener implements AdListener {
    final WalletFragment2 fragment;

    WalletAdListener(WalletFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Touch events are dropped here, whereas FullProgressAdListener forwards them to
     * AdEventDispatcher.
     */
    @Override
    public void isTouch(String str) {
    }

    @Override
    public void onAdProgress(boolean delayed, long delayMillis) {
        AdEventDispatcher.dispatchProgress(this, delayed, delayMillis);
    }

    @Override
    public void onAdClose() {
        AdEventDispatcher.dispatchClose(this);
    }

    @Override
    public void onAdShow() {
        AdDispatcher.dispatchShow(this);
    }

    @Override
    public void onError() {
        AdDispatcher.dispatchError(this);
    }

    @Override
    public void onLoaded() {
        AdDispatcher.dispatchLoaded(this);
    }

    @Override
    public void onSuccess() {
        AdDispatcher.dispatchSuccess(this);
    }
}
