/*
 * loadWelfare answers through onWelfare or onWelfareError; the view also declares daily-sign
 * callbacks, for which TaskViewDefaults offers empty bodies that implementations can forward to.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;

/**
 * Welfare data of the walk tab (operating games and task lists).
 */
public interface TaskContract {

    interface View extends BaseView {

        void onWelfare(WelfareBean data);

        void onWelfareError(Throwable e);

        void onDailySign(DailySignBean data);

        void onDailySignError(Throwable e);
    }

    interface Presenter extends BasePresenter<TaskContract.View> {

        void loadWelfare();
    }
}
