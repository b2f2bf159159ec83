/*
 * Fetches novice guidance data and passes it, or the Throwable's message, straight to the view.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.module_main.mvp.contract.NoviceGuidanceContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class NoviceGuidancePresenterImpl extends BasePresenterImpl<NoviceGuidanceContract.NoviceGuidanceView> implements NoviceGuidanceContract.NoviceGuidancePresenter{


    @Override
    public void noviceGuidance() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().noviceGuidance()
                ,noviceGuidanceBean -> view.showNoviceGuidance(noviceGuidanceBean)
                ,throwable -> view.showNoviceGuidanceError(throwable.getMessage())));
    }
}
