/*
 * Turns each AppTaskContract.Presenter call into one request through ApiHelper and routes the
 * outcome to the attached view. Every method follows the same path: it builds the request, with a
 * one-entry body from ApiHelper.getText for the id or stage methods. It then subscribes a success
 * consumer and an error consumer via toSubscribe and hands the result to addDisposable. Both
 * consumers copy the inherited view field into a local and skip the callback when it is null, so a
 * result that arrives with no view attached is dropped.
 */
package com.beltevio.lib_task.presenter;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.lib_task.contract.AppTaskContract;

import java.util.HashMap;

/**
 * Des app 任务
 */
public class AppTaskPresenterImpl extends BasePresenterImpl<AppTaskContract.View> implements AppTaskContract.Presenter {


    @Override
    public void appTask() {
        // The request takes no arguments, so no body is built here.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().appTask(),
                appTaskBean -> {
                    // Copying view into a local means the null check and the call use the same
                    // reference, even if the field changes between them.
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.appTaskSuccess(appTaskBean);
                    }
                },
                throwable -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        // Only the throwable's message is passed on, and it may be null for
                        // exceptions built without one.
                        view.appTaskError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void gameTask() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().gameTask(),
                gameTaskBean -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.gameTaskSuccess(gameTaskBean);
                    }
                },
                throwable -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.gameTaskError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void gameTaskComplete(String taskId) {
        // The body map is an anonymous HashMap subclass filled by an instance initializer. It
        // always holds exactly one entry, taskId, even when taskId is null, and getText's result
        // becomes the request argument.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().taskComplete(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("taskId", taskId);
                }})),
                baseBean -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.gameTaskCompleteSuccess(baseBean);
                    }
                },
                throwable -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.gameTaskCompleteError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void progressAward(String stage) {
        // The stage string is sent under the key "stage", and the outcome goes to
        // progressRewardSuccess or progressRewardError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().progressAward(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("stage", stage);
                }})),
                baseBean -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.progressRewardSuccess(baseBean);
                    }
                },
                throwable -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.progressRewardError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void receiveTaskReward(String taskId) {
        // The body has the same shape as in gameTaskComplete, but the success result is a
        // ReceiveTaskRewardBean instead of a BaseBean.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().receiveTaskReward(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("taskId", taskId);
                }})),
                receiveTaskRewardBean -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.receiveTaskRewardSuccess(receiveTaskRewardBean);
                    }
                },
                throwable -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.receiveTaskRewardError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void redoubleAward(String taskId) {
        // Sends only taskId. Unlike the DDZContract version, this request carries no twice field.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().redoubleAward(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("taskId", taskId);
                }})),
                baseBean -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.redoubleAwardSuccess(baseBean);
                    }
                },
                throwable -> {
                    AppTaskContract.View view = this.view;
                    if (view != null) {
                        view.redoubleAwardError(throwable.getMessage());
                    }
                }));
    }
}
