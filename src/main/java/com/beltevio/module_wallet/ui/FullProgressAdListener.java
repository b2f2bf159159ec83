/*
 * Adapts ad callbacks for the full-progress dialog activity by forwarding each one to a static
 * dispatcher, with this listener as the first argument. Touch, close and progress events go to
 * AdEventDispatcher, while show, error, loaded and success go to AdDispatcher.
 */
package com.beltevio.module_wallet.ui;

import com.provider.lib_provider.common_ad.listener.AdDispatcher;
import com.provider.lib_provider.common_ad.listener.AdEventDispatcher;
import com.provider.lib_provider.common_ad.listener.AdListener;

class FullProgressAdListener implements AdListener {
    /**
     * The owning dialog activity; the callbacks below pass this listener, not the activity, to the
     * dispatchers.
     */
    final FullProgressDialogActivity activity;

    FullProgressAdListener(FullProgressDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isTouch(String str) {
        AdEventDispatcher.dispatchTouch(this, str);
    }

    @Override
    public void onAdClose() {
        AdEventDispatcher.dispatchClose(this);
    }

    @Override
    public void onAdProgress(boolean delayed, long delayMillis) {
        AdEventDispatcher.dispatchProgress(this, delayed, delayMillis);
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
