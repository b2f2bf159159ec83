/*
 * Declares the buoy's config request, answered through onGlobalFloatConf or
 * onGlobalFloatConfError; the view also declares callbacks for a gift claim result, which this
 * presenter contract has no call for.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;

/**
 * The global floating gift buoy.
 */
public interface GlobalContract {

    interface View extends BaseView {

        void onGlobalFloatConf(GlobalFloatConf data);

        void onGlobalFloatConfError(Throwable e);

        void onGlobalFloatReceive(GlobalFloatReceive data);

        void onFloatReceiveError(Throwable e);
    }

    interface Presenter extends BasePresenter<GlobalContract.View> {

        void globalFloatConf();
    }
}
