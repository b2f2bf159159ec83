package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.view.View;

import com.ralrobex.lib_common.util.Logger;

class AttachStateListener implements View.OnAttachStateChangeListener {
    final AttachAdLoader slot;

    AttachStateListener(AttachAdLoader slot) {
        this.slot = slot;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Logger.log(" ==== 广告view attached to window ");
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Logger.log(" ==== 广告view detached from window ");
        // Detaching destroys the ad and clears the field so a later poll tick can load a new one.
        if (this.slot.attachAd.nativeAd != null) {
            this.slot.attachAd.nativeAd.destory();
            this.slot.attachAd.nativeAd = null;
        }
        // Stops any running poll so it doesn't outlive the view.
        if (this.slot.loadCallback != null) {
            this.slot.loadCallback.dispose();
        }
    }
}
