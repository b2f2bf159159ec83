/*
 * Pairs a view callback interface with a presenter interface for app, game and reward tasks. Each
 * presenter request has a matching success and error callback on the view: success carries a
 * response bean, and error carries only a message string. progressAward reports through
 * progressRewardSuccess and progressRewardError, not through callbacks named after the request.
 */
package com.beltevio.lib_task.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.bean.GameTaskBean;
import com.ralrobex.beltevio_api.bean.ReceiveTaskRewardBean;

/**
 * Des app任务相关
 */
public interface AppTaskContract {

    /**
     * Receives the results of Presenter calls. The error variants get only a message string, so
     * the exception type is not passed through.
     */
    interface View extends BaseView {
        /**
         * app 任务
         */
        void appTaskSuccess(AppTaskBean appTaskBean);

        /**
         * app 任务
         */
        void appTaskError(String message);


        /**
         * game 任务
         */
        void gameTaskSuccess(GameTaskBean gameTaskBean);

        /**
         * game 任务
         */
        void gameTaskError(String message);

        /**
         * 小游戏完成任务
         */
        void gameTaskCompleteSuccess(BaseBean baseBean);

        /**
         * 小游戏完成任务
         */
        void gameTaskCompleteError(String message);


        /**
         * 阶段性奖励 小游戏
         */
        void progressRewardSuccess(BaseBean baseBean);

        /**
         * 阶段性奖励 小游戏
         */
        void progressRewardError(String message);

        /**
         * 领取任务奖励
         */
        void receiveTaskRewardSuccess(ReceiveTaskRewardBean receiveTaskRewardBean);

        /**
         * 领取任务奖励
         */
        void receiveTaskRewardError(String message);


        /**
         * 翻倍奖励
         */
        void redoubleAwardSuccess(BaseBean baseBean);

        /**
         * 翻倍奖励错误
         */
        void redoubleAwardError(String message);

    }

    /**
     * Request methods return nothing; results arrive later through the attached View. Methods that
     * take a taskId or stage put that value into the request body.
     */
    interface Presenter extends BasePresenter<AppTaskContract.View> {


        /**
         * app 任务
         */
        void appTask();

        /**
         * game 任务
         */
        void gameTask();

        /**
         * 小游戏完成任务
         */
        void gameTaskComplete(String taskId);

        /**
         * 阶段性奖励 小游戏
         */
        void progressAward(String stage);


        /**
         * 领取任务奖励
         */
        void receiveTaskReward(String taskId);


        /**
         * 翻倍奖励
         */
        void redoubleAward(String taskId);

    }
}
