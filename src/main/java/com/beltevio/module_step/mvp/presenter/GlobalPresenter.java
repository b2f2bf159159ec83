/*
 * Asks the server for the global floating configuration and passes the result, or the error, to
 * the view. The subscription goes through addDisposable, and each callback does nothing if no view
 * is attached.
 */
package com.beltevio.module_step.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.GlobalContract;

/**
 * Floating gift buoy configuration.
 */
public class GlobalPresenter extends BasePresenterImpl<GlobalContract.View> implements GlobalContract.Presenter {

    @Override
    public void globalFloatConf() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().globalFloatConf(),
                data -> {
                    // The view field is read once into a local, so the null check and the call use
                    // the same reference; if the view is detached, the answer is dropped.
                    GlobalContract.View view = this.view;
                    if (view != null) {
                        view.onGlobalFloatConf(data);
                    }
                },
                throwable -> {
                    GlobalContract.View view = this.view;
                    if (view != null) {
                        view.onGlobalFloatConfError(throwable);
                    }
                }));
    }
}
