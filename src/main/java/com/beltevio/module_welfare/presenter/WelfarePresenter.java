/*
 * Requests the welfare index and passes it to showIndex, or the throwable to showIndexError. Both
 * are skipped when no view is attached, and the request is registered with addDisposable.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_welfare.contract.WelfareContract;

public class WelfarePresenter extends BasePresenterImpl<WelfareContract.View> implements WelfareContract.Presenter {

    @Override
    public void loadIndex() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().appIndex(),
                appIndexBean -> {
                    if (view != null) {
                        view.showIndex(appIndexBean);
                    }
                },
                throwable -> {
                    if (view != null) {
                        view.showIndexError(throwable);
                    }
                }));
    }
}
