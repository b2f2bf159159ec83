/*
 * Logs when the feed ad view attaches. On detach it destroys the holder's native ad, clears that
 * field, and disposes any pending retry poll, so no poll outlives the view.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.view.View;

import com.ralrobex.lib_common.util.Logger;

class AttachStateListener implements View.OnAttachStateChangeListener {
    final AttachAdLoader loader;

    AttachStateListener(AttachAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Logger.log(" ==== 广告view attached to window ");
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Logger.log(" ==== 广告view detached from window ");
        if (this.loader.attachAd.nativeAd != null) {
            this.loader.attachAd.nativeAd.destory();
            this.loader.attachAd.nativeAd = null;
        }
        if (this.loader.loadCallback != null) {
            this.loader.loadCallback.dispose();
        }
    }
}
