/*
 * Pairs a view that receives the ad preload config or an error message with a presenter whose
 * adPreloadConfig call fetches the config and answers through those callbacks.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.ADPreloadConfig;

public interface AdPreloadContract {

    interface AdPreloadView extends BaseView {

        void showAdPreloadConfig(ADPreloadConfig adPreloadConfig);

        void showAdPreloadError(String message);

    }

    interface AdPreloadPresenter extends BasePresenter<AdPreloadView> {
        void adPreloadConfig();
    }
}
