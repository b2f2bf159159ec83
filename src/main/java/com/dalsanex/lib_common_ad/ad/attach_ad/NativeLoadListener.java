package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.ralrobex.lib_common.util.Logger;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 信息流广告
 */
class NativeLoadListener implements ATNativeNetworkListener {
    final AttachAdLoader loader;

    NativeLoadListener(AttachAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Logger.log(" ==== TopOn 信息流 onNativeAdLoadFail  ========= " + adError.getCode() + " " + adError.getDesc());
        boolean retry = "2005".equals(adError.getCode());
        if (retry) {
            // For code "2005" a 500 ms poll is started, replacing an earlier one, and the error is
            // reported as a retry, which skips the once-only guard.
            if (this.loader.loadCallback != null) {
                this.loader.loadCallback.dispose();
            }
            this.loader.loadCallback = Observable.interval(500L, TimeUnit.MILLISECONDS).subscribe(new NativeRetryPoller(this));
        }
        this.loader.attachAd.reportError(false, adError.getFullErrorInfo(), null, retry);
    }

    @Override
    public void onNativeAdLoaded() {
        this.loader.showLoadedAd();
    }
}
