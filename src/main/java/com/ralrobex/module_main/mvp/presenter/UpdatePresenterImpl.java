/*
 * Checks for an app update after a short wait for the OAID. While the OAID provider reports
 * support but returns an empty id, checkUpdate re-posts itself every 100 ms; requestUpdate then
 * fetches the update, logs it and forwards the result or error message to a non-null view.
 */
package com.ralrobex.module_main.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.MainThreadUtils;
import com.ralrobex.module_main.mvp.contract.UpdateContract;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.oaid.IOAIDProvider;

public class UpdatePresenterImpl extends BasePresenterImpl<UpdateContract.UpdateView> implements UpdateContract.UpdatePresenter {

    private int checkCount = 0;
    private final int maxChecks = 30;

    @Override
    public void checkUpdate() {
        checkCount++;
        IOAIDProvider oaidProvider = ProviderLocator.getOaidProvider();
        // Calls 1 through 30 each wait 100 ms, so about 3 seconds pass before call 31 exceeds
        // maxChecks and the request goes out regardless of the OAID.
        if (checkCount <= maxChecks && oaidProvider.isSupported() && TextUtils.isEmpty(oaidProvider.getOAID())) {
            MainThreadUtils.postDelayed(this::checkUpdate, 100);
        } else {
            // Resetting lets a later checkUpdate start a fresh wait.
            checkCount = 0;
            requestUpdate();
        }
    }

    private void requestUpdate() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().update()
                , updateBean -> {
                    Logger.log("-----:" + new Gson().toJson(updateBean));
                    if (view != null) {
                        view.showUpdate(updateBean);
                    }
                }, throwable -> {
                    Logger.log("-----:" + new Gson().toJson(throwable));
                    if (view != null) {
                        view.showUpdateError(throwable.getMessage());
                    }
                }));
    }
}
