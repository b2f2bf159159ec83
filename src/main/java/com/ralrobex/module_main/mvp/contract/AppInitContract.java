/*
 * Pairs a view that receives the app init result or a Throwable with a presenter whose appInit
 * call requests it and answers through those callbacks.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.AppInitBean;

public interface AppInitContract {

    interface AppInitView extends BaseView {

        void showAppInit(AppInitBean appInitBean);

        void showAppInitError(Throwable throwable);
    }

    interface AppInitPresenter extends BasePresenter<AppInitView> {
        void appInit();
    }
}
