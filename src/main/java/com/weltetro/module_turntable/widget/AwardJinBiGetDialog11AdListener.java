/*
 * Relays banner ad callbacks for AwardJinBiGetDialog11 to the library's default helpers for
 * request, status change, touch and load.
 */
package com.weltetro.module_turntable.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.AdViewListener;
import com.provider.lib_provider.common_ad.listener.AdViewListenerDefaults;

class AwardJinBiGetDialog11AdListener implements AdViewListener {
    final AwardJinBiGetDialog11 dialog;

    AwardJinBiGetDialog11AdListener(AwardJinBiGetDialog11 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdRequest() {
        AdListenerDefaults.onAdRequest(this);
    }

    /**
     * The status flag and the long value pass through unchanged to AdViewListenerDefaults.
     */
    @Override
    public void onStatusChanged(boolean b, long i) {
        AdViewListenerDefaults.onStatusChanged(this, b, i);
    }

    /**
     * Ad close, error and success are all left empty here, so none of them changes or dismisses
     * the dialog.
     */
    @Override
    public void onAdClosed() {

    }

    @Override
    public void isTouch(String s) {
        AdViewListenerDefaults.isTouch(this, s);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoaded() {
        AdListenerDefaults.onLoaded(this);
    }

    @Override
    public void onSuccess() {

    }
}
