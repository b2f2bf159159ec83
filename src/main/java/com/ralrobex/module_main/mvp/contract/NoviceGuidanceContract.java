/*
 * Pairs a view that receives novice guidance data or an error message string with a presenter
 * whose noviceGuidance call fetches the data and answers through those callbacks.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.NoviceGuidanceBean;

public interface NoviceGuidanceContract {

    interface NoviceGuidanceView extends BaseView {

        void showNoviceGuidance(NoviceGuidanceBean noviceGuidanceBean);

        void showNoviceGuidanceError(String message);

    }

    interface NoviceGuidancePresenter extends BasePresenter<NoviceGuidanceView> {
        void noviceGuidance();
    }
}
