/*
 * Runs two separate requests, dailySign and commonLoad, each registered through addDisposable and
 * routed to its own success or error callback; either callback is skipped when the view is null.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.module_main.mvp.contract.DailySignContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class DailySignPresenterImpl extends BasePresenterImpl<DailySignContract.DailySignView> implements DailySignContract.DailySignPresenter {

    @Override
    public void dailySign() {
        // Shares no state with commonLoad, so the two calls can be made in any order, and their
        // replies arrive separately.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailySign()
                , dailySignBean -> {
                    if (view != null)
                        view.showDailySign(dailySignBean);
                }
                , throwable -> {
                    if (view != null)
                        view.showDailySignError(throwable);
                }));
    }

    @Override
    public void commonLoad() {
        // Delivers the common load bean through showCommonLoad, not through the daily sign
        // callbacks.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().commonLoad()
                , commonLoadBean -> {
                    if (view != null)
                        view.showCommonLoad(commonLoadBean);
                }
                , throwable -> {
                    if (view != null)
                        view.showCommonLoadError(throwable);
                }));
    }
}
