/*
 * Asks the server to double a claimed award, registers the subscription through addDisposable, and
 * hands the result or error to the attached view.
 */
package com.beltevio.module_step.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.DoubleRewardContract;

import java.util.HashMap;

/**
 * Doubles a claimed bubble reward.
 */
public class DoubleRewardPresenterImpl extends BasePresenterImpl<DoubleRewardContract.View2> implements DoubleRewardContract.Presenter {

    @Override
    public void stepRedouble(int award) {
        // The award is boxed into a one-entry map under "award" and passed through
        // ApiHelper.getText.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().stepRedouble(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("award", award);
                }})),
                bean -> {
                    // Read once into a local and checked, so a response arriving while no view is
                    // attached is dropped.
                    DoubleRewardContract.View2 view = this.view;
                    if (view != null) {
                        view.onRedoubleSuccess(bean);
                    }
                },
                throwable -> {
                    DoubleRewardContract.View2 view = this.view;
                    if (view != null) {
                        view.onError(throwable);
                    }
                }));
    }
}
