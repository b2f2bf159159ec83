/*
 * Sends the sign request with no body through ApiHelper and adds the subscription with
 * addDisposable. It then forwards the SignBean or the error message to the inherited view.
 */
package com.beltevio.lib_task.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.lib_task.contract.SignContract;

public class SignPresenterImpl extends BasePresenterImpl<SignContract.View> implements SignContract.Presenter {


    @Override
    public void sign() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().sign(),
                signBean -> view.signSuccess(signBean),
                throwable -> view.signError(throwable.getMessage())));
    }
}
