/*
 * On each tick, once the loader's native object exists and the holder has no native ad, asks it
 * for one. The first non-null ad is stored on the holder and shown through the loader, and the
 * loader's poll subscription is disposed. Ticks before the native object exists, or while an ad is
 * already held, do nothing.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.ralrobex.lib_common.util.Logger;

class NativeRetryPoller implements io.reactivex.functions.Consumer<Long> {
    final NativeLoadListener listener;

    NativeRetryPoller(NativeLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Long tick) throws Exception {
        Logger.log(" ==== TopOn 信息流广告正在加载中 开始每500毫秒检测 " + tick + " "
                + (this.listener.loader.atNative != null) + "  " + (this.listener.loader.attachAd.nativeAd != null));
        if (this.listener.loader.atNative != null) {
            // Skipping ticks while an ad is already held keeps a single poll from fetching or
            // showing a second ad.
            if (this.listener.loader.attachAd.nativeAd == null) {
                this.listener.loader.attachAd.nativeAd = this.listener.loader.atNative.getNativeAd();
                if (this.listener.loader.attachAd.nativeAd != null) {
                    this.listener.loader.showLoadedAd();
                    this.listener.loader.loadCallback.dispose();
                }
            }
        }
    }
}
