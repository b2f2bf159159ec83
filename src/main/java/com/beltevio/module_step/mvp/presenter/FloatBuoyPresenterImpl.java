/*
 * Requests the gift claim with no parameters, registers the subscription through addDisposable,
 * and forwards the result or error to the attached view.
 */
package com.beltevio.module_step.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.FloatBuoyContract;

/**
 * Claims the floating buoy gift.
 */
public class FloatBuoyPresenterImpl extends BasePresenterImpl<FloatBuoyContract.View2> implements FloatBuoyContract.Presenter {

    @Override
    public void globalFloatReceive() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().globalFloatReceive(),
                receive -> {
                    // Each callback reads the view into a local and checks it, so an outcome
                    // arriving while no view is attached is dropped.
                    FloatBuoyContract.View2 view = this.view;
                    if (view != null) {
                        view.onRewardReceived(receive);
                    }
                },
                throwable -> {
                    FloatBuoyContract.View2 view = this.view;
                    if (view != null) {
                        view.onError(throwable);
                    }
                }));
    }
}
