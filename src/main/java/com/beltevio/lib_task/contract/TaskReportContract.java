/*
 * Contract for reporting one task by card id. taskReport(cardId) leads to taskReportSuccess with a
 * BaseBean or to taskReportError with the failure message.
 */
package com.beltevio.lib_task.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * Des 任务上报相关
 */
public interface TaskReportContract {

    interface View extends BaseView {
        /**
         * 任务上报
         */
        void taskReportSuccess(BaseBean baseBean);

        /**
         * 任务上报
         */
        void taskReportError(String message);
    }

    interface Presenter extends BasePresenter<TaskReportContract.View> {

        /**
         * 任务上报
         */
        void taskReport(String cardId);

    }
}
