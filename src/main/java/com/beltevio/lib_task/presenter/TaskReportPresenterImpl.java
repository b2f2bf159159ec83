/*
 * Reports a task by wrapping cardId in a one-entry map and converting it with ApiHelper.getText
 * for the taskReport request. It then forwards the returned BaseBean, or the error message, to the
 * view.
 */
package com.beltevio.lib_task.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.lib_task.contract.TaskReportContract;

import java.util.HashMap;

public class TaskReportPresenterImpl extends BasePresenterImpl<TaskReportContract.View> implements TaskReportContract.Presenter {


    @Override
    public void taskReport(String cardId) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().taskReport(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("cardId", cardId);
                }})),
                baseBean -> view.taskReportSuccess(baseBean),
                throwable -> view.taskReportError(throwable.getMessage())));
    }
}
