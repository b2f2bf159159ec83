/*
 * Fetches the ad preload config and requests it again while callback_source comes back empty, then
 * passes the final config, or the error message, to the view.
 */
package com.ralrobex.module_main.mvp.presenter;

import android.text.TextUtils;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.lib_common.util.MainThreadUtils;
import com.ralrobex.module_main.mvp.contract.AdPreloadContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class AdPreloadPresenterImpl extends BasePresenterImpl<AdPreloadContract.AdPreloadView> implements AdPreloadContract.AdPreloadPresenter {


    @Override
    public void adPreloadConfig() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().adPreloadConfig()
                , adPreloadConfig -> {
                    // With attempts starting at 0, four empty replies each schedule a retry after
                    // 500 ms, so the fifth reply reaches the view even if it is still empty.
                    if (TextUtils.isEmpty(adPreloadConfig.callback_source) && attempts < 4) {
                        attempts++;
                        MainThreadUtils.postDelayed(this::adPreloadConfig, 500);
                    } else {
                        view.showAdPreloadConfig(adPreloadConfig);
                    }
                }
                , e -> view.showAdPreloadError(e.getMessage())));
    }

    /**
     * Never reset, so the four-retry limit spans all calls on this presenter.
     */
    private int attempts;// 重试次数
}
