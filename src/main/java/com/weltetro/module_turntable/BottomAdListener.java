/*
 * Listener passed to the ad provider for the bottom express ad; its success, error and close
 * callbacks leave the page unchanged.
 */
package com.weltetro.module_turntable;

import com.provider.lib_provider.common_ad.listener.ExpressAdListener;

class BottomAdListener implements ExpressAdListener {
    final TurntableFragment fragment;
    BottomAdListener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onClose() {

    }
}
