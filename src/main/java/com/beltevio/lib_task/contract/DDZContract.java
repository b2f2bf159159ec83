/*
 * Contract for loading a list and claiming a task reward. Each request is answered by a success
 * callback with a bean or by an error callback with a message.
 */
package com.beltevio.lib_task.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.DDZListBean;
import com.ralrobex.beltevio_api.bean.ReceiveTaskRewardBean;

/**
 * Des 多多赚相关
 */
public interface DDZContract {

    interface View extends BaseView {
        /**
         * 多多赚列表
         */
        void ddzListSuccess(DDZListBean ddzListBean);

        /**
         * 多多赚列表
         */
        void ddzListError(String message);

        /**
         * 领取任务奖励
         */
        void receiveTaskRewardSuccess(ReceiveTaskRewardBean receiveTaskRewardBean);

        /**
         * 领取任务奖励
         */
        void receiveTaskRewardError(String message);

    }

    /**
     * receiveTaskReward takes a second string, twice, which the presenter sends only when it is
     * non-empty.
     */
    interface Presenter extends BasePresenter<DDZContract.View> {

        /**
         * 多多赚列表
         */
        void ddzList();


        /**
         * 领取任务奖励
         */
        void receiveTaskReward(String taskId, String twice);

    }
}
