/*
 * Handles the close-button event from the SDK on a shown native ad: it reports a dislike with the
 * ad info attached, removes every view from the loader's container, and destroys the AttachAd's
 * current NativeAd if there is one.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.ralrobex.lib_common.util.Logger;

class TopOnDislikeListener extends ATNativeDislikeListener {
    final AttachAdLoader loader;

    TopOnDislikeListener(AttachAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
        Logger.log(" ==== TopOn 信息流 onAdCloseButtonClick ");
        loader.attachAd.reportDislike("点击关闭", new DislikeExtras(this, entity));
        loader.container.removeAllViews();
        if (loader.attachAd.nativeAd != null) {
            loader.attachAd.nativeAd.destory();
        }
    }
}
