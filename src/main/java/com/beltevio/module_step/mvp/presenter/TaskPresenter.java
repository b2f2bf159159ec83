/*
 * Loads the welfare data and hands it, or the failure, to the attached view. The subscription is
 * registered with addDisposable.
 */
package com.beltevio.module_step.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.TaskContract;

/**
 * Welfare data of the walk tab.
 */
public class TaskPresenter extends BasePresenterImpl<TaskContract.View> implements TaskContract.Presenter {

    @Override
    public void loadWelfare() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().welfare(),
                data -> {
                    // If the view is gone by the time the answer arrives, the local copy is null
                    // and the result is dropped.
                    TaskContract.View view = this.view;
                    if (view != null) {
                        view.onWelfare(data);
                    }
                },
                throwable -> {
                    TaskContract.View view = this.view;
                    if (view != null) {
                        view.onWelfareError(throwable);
                    }
                }));
    }
}
