/*
 * Pairs a view that receives update info or an error message string with a presenter whose
 * checkUpdate call starts the check and answers through those callbacks.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.UpdateBean;

public interface UpdateContract {

    interface UpdateView extends BaseView {

        void showUpdate(UpdateBean updateBean);

        void showUpdateError(String error);
    }

    interface UpdatePresenter extends BasePresenter<UpdateView> {
        void checkUpdate();
    }
}
