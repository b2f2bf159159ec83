/*
 * Listens to the banner ad shown in AwardJinBiGetDialog12, dismissing that dialog when the ad is
 * closed or fails. Request, status, touch and load callbacks go to the library's default helpers.
 */
package com.weltetro.module_turntable.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.AdViewListener;
import com.provider.lib_provider.common_ad.listener.AdViewListenerDefaults;

class AwardJinBiGetDialog12AdListener implements AdViewListener {
    final AwardJinBiGetDialog12 dialog;

    AwardJinBiGetDialog12AdListener(AwardJinBiGetDialog12 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdRequest() {
        AdListenerDefaults.onAdRequest(this);
    }

    @Override
    public void onStatusChanged(boolean b, long i) {
        AdViewListenerDefaults.onStatusChanged(this, b, i);
    }

    @Override
    public void onAdClosed() {
        dialog.dismiss();
    }

    @Override
    public void isTouch(String s) {
        AdViewListenerDefaults.isTouch(this, s);
    }

    /**
     * A failed load ends the dialog in the same way that closing the ad does.
     */
    @Override
    public void onError() {
        dialog.dismiss();
    }

    @Override
    public void onLoaded() {
        AdListenerDefaults.onLoaded(this);
    }

    @Override
    public void onSuccess() {

    }
}
