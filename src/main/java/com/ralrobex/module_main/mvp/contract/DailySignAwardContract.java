/*
 * Pairs a view that receives a daily sign award result or a Throwable with a presenter whose
 * dailySignAward call takes an id string and reports back through those callbacks.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;

public interface DailySignAwardContract {

    interface DailySignAwardView extends BaseView {

        void showDailySignAward(DailySignAwardBean dailySignAwardBean);

        void showDailySignAwardError(Throwable throwable);
    }

    interface DailySignAwardPresenter extends BasePresenter<DailySignAwardView> {

        void dailySignAward(String id);
    }
}
