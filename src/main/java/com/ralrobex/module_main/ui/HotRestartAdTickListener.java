/*
 * Native splash ad callback for SplashAdLoader. Request, load, error and dismiss events go to the
 * loader, which drives the progress bar and closes the splash. Tick and success are left empty,
 * and clicks use the shared default.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.callback.AdCallbackDefaults;
import com.provider.lib_provider.common_ad.callback.SplashAdCallback;

class HotRestartAdTickListener implements SplashAdCallback {
    final SplashAdLoader owner;

    HotRestartAdTickListener(SplashAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {AdCallbackDefaults.onClick(this);}

    @Override
    public void onAdTick(long millisecond) {

    }

    @Override
    public void onError() {
        owner.onAdFailed();
    }

    @Override
    public void onLoaded() {
        owner.onAdLoaded();
    }

    @Override
    public void onRequested(boolean requested) {
        owner.onLoadingRequested(requested);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onDismiss() {
        owner.onAdCompleted();
    }
}
