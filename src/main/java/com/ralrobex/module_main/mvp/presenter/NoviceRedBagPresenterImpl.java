/*
 * Requests the novice red bag and forwards the resulting NoviceRedBagGetBean or the Throwable to
 * the view, doing nothing when the view is null by the time the reply arrives.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.module_main.mvp.contract.NoviceRedBagContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class NoviceRedBagPresenterImpl extends BasePresenterImpl<NoviceRedBagContract.NoviceRedBagView> implements NoviceRedBagContract.NoviceRedBagPresenter {


    @Override
    public void noviceRedBagGet() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().noviceRedBagGet()
                , noviceRedBagBean -> {
                    // The view can be null here, so each callback checks it before use.
                    if (view != null)
                        view.showNoviceRedBag(noviceRedBagBean);
                }
                , throwable -> {
                    if (view != null)
                        view.showNoviceRedBagError(throwable);
                }));
    }
}
