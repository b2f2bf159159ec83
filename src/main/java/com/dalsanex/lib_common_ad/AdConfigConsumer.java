/*
 * Runs once per timer tick. It requests the ad preload config, and when the response carries a
 * non-empty callback_source it stores that value under sp_callback_source, gives it to the TopOn
 * SDK as the channel, and disposes the provider's timer so no further requests are sent. An empty
 * value or a failed request only prints or ignores the problem and leaves the timer ticking.
 */
package com.dalsanex.lib_common_ad;

import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.beltevio_api.net.ApiHelper;

class AdConfigConsumer implements io.reactivex.functions.Consumer<Long> {

    final CommonAdProviderImpl adProvider;

    AdConfigConsumer(CommonAdProviderImpl adProvider){
        this.adProvider = adProvider;
    }

    @Override
    public void accept(Long tick) throws Exception {
        ApiHelper.toSubscribe(ApiHelper.getRequest().adPreloadConfig(), adPreloadConfig -> {
                    if (!TextUtils.isEmpty(adPreloadConfig.callback_source)) {
                        SpUtils.put(null, "sp_callback_source", adPreloadConfig.callback_source);
                        ATSDK.setChannel(adPreloadConfig.callback_source);
                        // Disposing stops future ticks only; requests already sent on earlier
                        // ticks may still return and repeat these writes.
                        adProvider.timerDisposable.dispose();
                    }
                }, throwable ->
                        throwable.printStackTrace()
        );
    }
}
