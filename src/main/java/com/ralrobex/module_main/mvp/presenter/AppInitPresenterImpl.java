/*
 * Requests app init data and always hands the view an AppInitBean with show_privacy set to "1". A
 * failed request is replaced by a new bean that also sets apply_privacy to "0", so this presenter
 * never calls the error callback.
 */
package com.ralrobex.module_main.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.module_main.mvp.contract.AppInitContract;
import com.ralrobex.beltevio_api.bean.AppInitBean;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class AppInitPresenterImpl extends BasePresenterImpl<AppInitContract.AppInitView> implements AppInitContract.AppInitPresenter {

    @Override
    public void appInit() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().appInit()
                , appInitBean -> {
                    if (view != null) {
                        appInitBean.show_privacy = "1";
                        view.showAppInit(appInitBean);
                    }
                }, throwable -> {
                    if (view != null){
                        // Built only when the request fails; any field not set here keeps whatever
                        // the bean's constructor leaves in it.
                        AppInitBean appInitBean = new AppInitBean();
                        appInitBean.show_privacy = "1";
                        appInitBean.apply_privacy = "0";
                        view.showAppInit(appInitBean);
                    }
                }));
    }

}
