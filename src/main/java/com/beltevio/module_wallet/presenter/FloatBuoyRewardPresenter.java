/*
 * Requests the coins of the withdraw page's envelope and passes the result or the error to the
 * view, skipping the callback when no view is attached; the subscription is registered with
 * addDisposable.
 */
package com.beltevio.module_wallet.presenter;

import com.beltevio.module_wallet.contract.FloatBuoyRewardContract;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.BasePresenterImpl;

public class FloatBuoyRewardPresenter extends BasePresenterImpl<FloatBuoyRewardContract.View> implements FloatBuoyRewardContract.Presenter {

    @Override
    public void getCoin() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailyWithdrawGetCoin()
                , bean -> {
                    if (view != null)
                        view.getCoinSuccess(bean);
                }
                , throwable -> {
                    if (view != null)
                        view.getCoinError(throwable);
                }));
    }
}
