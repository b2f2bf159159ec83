package com.beltevio.lib_task.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.lib_task.contract.AppTaskContract;

import java.util.HashMap;

/**
 * Des app 任务
 */
public class AppTaskPresenterImpl extends BasePresenterImpl<AppTaskContract.View> implements AppTaskContract.Presenter {


    /**
     * Registering with addDisposable lets the base presenter cancel the request when it is torn
     * down.
     */
    @Override
    public void appTask() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().appTask(),
                appTaskBean -> {
                    // The view is copied into a local first so the null check and the call use the
                    // same reference even if the view is detached meanwhile.
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).appTaskSuccess(appTaskBean);
                    }
                },
                throwable -> {
                    // A detached view (null) makes the result be discarded rather than throw.
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).appTaskError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void gameTask() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().gameTask(),
                gameTaskBean -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).gameTaskSuccess(gameTaskBean);
                    }
                },
                throwable -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).gameTaskError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void gameTaskComplete(String taskId) {
        // The taskId is sent as the only field in the request body; a null taskId is still put
        // into the map.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().taskComplete(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("taskId", taskId);
                }})),
                baseBean -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).gameTaskCompleteSuccess(baseBean);
                    }
                },
                throwable -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).gameTaskCompleteError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void progressAward(String stage) {
        // Stage is passed through unchanged as the "stage" field; the server decides what a valid
        // stage is.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().progressAward(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("stage", stage);
                }})),
                baseBean -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).progressRewardSuccess(baseBean);
                    }
                },
                throwable -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).progressRewardError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void receiveTaskReward(String taskId) {
        // Sends only taskId; the DDZ presenter's variant of this endpoint can also send "twice".
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().receiveTaskReward(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("taskId", taskId);
                }})),
                receiveTaskRewardBean -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).receiveTaskRewardSuccess(receiveTaskRewardBean);
                    }
                },
                throwable -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).receiveTaskRewardError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void redoubleAward(String taskId) {
        // Redouble uses the same single taskId body shape as task completion and reward claims.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().redoubleAward(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("taskId", taskId);
                }})),
                baseBean -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).redoubleAwardSuccess(baseBean);
                    }
                },
                throwable -> {
                    BaseView view = this.view;
                    if (view != null) {
                        ((AppTaskContract.View) view).redoubleAwardError(throwable.getMessage());
                    }
                }));
    }
}
