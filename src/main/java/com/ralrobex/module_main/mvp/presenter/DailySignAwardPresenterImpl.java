/*
 * Sends a daily sign award request built from the given id and forwards the result or the
 * Throwable to the view, skipping both when the view is null.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.module_main.mvp.contract.DailySignAwardContract;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class DailySignAwardPresenterImpl extends BasePresenterImpl<DailySignAwardContract.DailySignAwardView> implements DailySignAwardContract.DailySignAwardPresenter {


    @Override
    public void dailySignAward(String id) {
        // The id is wrapped in DailySignAwardParams and converted by ApiHelper.getText before the
        // request is made.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailySignAward(ApiHelper.getText(new DailySignAwardParams(this, id)))
                , dailySignAwardBean -> {
                    if (view != null)
                        view.showDailySignAward(dailySignAwardBean);
                }
                , throwable -> {
                    if (view != null)
                        view.showDailySignAwardError(throwable);
                }));
    }
}
