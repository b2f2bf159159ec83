/*
 * Links the banner ad in AwardJinBiGetDialog21 to that dialog's close controls: a failed load
 * reveals closeButton and a successful one reveals tvClose1. Request, status, touch and load
 * callbacks go to the library's default helpers.
 */
package com.weltetro.module_turntable.widget;

import android.view.View;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.AdViewListener;
import com.provider.lib_provider.common_ad.listener.AdViewListenerDefaults;

class AwardJinBiGetDialog21AdListener implements AdViewListener {
    final AwardJinBiGetDialog21 dialog;

    AwardJinBiGetDialog21AdListener(AwardJinBiGetDialog21 dialog) {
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

    }

    @Override
    public void isTouch(String s) {
        AdViewListenerDefaults.isTouch(this, s);
    }

    /**
     * Both this and onSuccess rely on onViewCreated having assigned these views before loadAd was
     * called with this listener.
     */
    @Override
    public void onError() {
        dialog.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded() {
        AdListenerDefaults.onLoaded(this);
    }

    @Override
    public void onSuccess() {
        dialog.tvClose1.setVisibility(View.VISIBLE);
    }
}
