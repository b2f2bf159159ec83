/*
 * Runs the list request and the reward-claim request for DDZContract through ApiHelper and
 * registers each subscription with addDisposable. The consumers call the inherited view field
 * directly.
 */
package com.beltevio.lib_task.presenter;

import android.text.TextUtils;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.lib_task.contract.DDZContract;

import java.util.HashMap;

/**
 * Des 多多赚相关
 */
public class DDZPresenterImpl extends BasePresenterImpl<DDZContract.View> implements DDZContract.Presenter {


    @Override
    public void ddzList() {
        // The list request takes no body, and the error consumer passes on only the throwable's
        // message.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().ddzList(),
                ddzListBean -> view.ddzListSuccess(ddzListBean),
                throwable -> view.ddzListError(throwable.getMessage())));
    }

    @Override
    public void receiveTaskReward(String taskId, String twice) {
        // Example: receiveTaskReward("7", "") sends only taskId=7, while receiveTaskReward("7",
        // "1") also sends twice=1. TextUtils.isEmpty treats null and "" alike.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().receiveTaskReward(ApiHelper.getText(new HashMap<String, Object>() {{
                    put("taskId", taskId);
                    // "twice" 仅在非空时上传
                    if (!TextUtils.isEmpty(twice)) {
                        put("twice", twice);
                    }
                }})),
                receiveTaskRewardBean -> view.receiveTaskRewardSuccess(receiveTaskRewardBean),
                throwable -> view.receiveTaskRewardError(throwable.getMessage())));
    }


}
