package com.ralrobex.lib_base.setting;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;

/**
 * Requests the newest app version and sends the result or the error message to the attached view,
 * registering the subscription through addDisposable.
 */
public class SettingPresenterImpl extends BasePresenterImpl<SettingContract.SettingView> implements SettingContract.SettingPresenter {

    @Override
    public void newAppVersion() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().newAppVersion(), bean -> {
            // Each callback checks view first, so a response that arrives while no view is
            // attached is dropped.
            if (null != view) {
                view.showNewVersion(bean);
            }
        }, throwable -> {
            if (null != view) {
                view.showError(throwable.getMessage());
            }
        }));
    }
}
