/*
 * Listens to a native ad preload and reports its outcome. Each callback logs with the scene, then
 * sends FlowLoadFailParams (with the error) or FlowLoadSuccessParams through the report service.
 * Both param classes read scene and preloadScene from this listener.
 */
package com.dalsanex.lib_common_ad.ad;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;

class NativePreloadListener implements ATNativeNetworkListener {

    final String scene;

    final String preloadScene;

    NativePreloadListener(String scene, String preloadScene) {
        this.scene = scene;
        this.preloadScene = preloadScene;
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u539f\u751f\u5e7f\u544a\u5931\u8d25 " + scene + " " + adError.getFullErrorInfo());
        // The constructor of FlowLoadFailParams reads adError.getFullErrorInfo, so the error text
        // lands in the report's msg.
        ProviderLocator.getReportServiceProvider().reportClick(new FlowLoadFailParams(this, adError));
    }

    @Override
    public void onNativeAdLoaded() {
        Logger.log(" ==== App\u542f\u52a8\u9884\u52a0\u8f7d \u539f\u751f\u5e7f\u544a\u6210\u529f " + scene);
        ProviderLocator.getReportServiceProvider().reportClick(new FlowLoadSuccessParams(this));
    }
}
