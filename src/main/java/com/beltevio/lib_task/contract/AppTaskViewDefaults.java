/*
 * Holds static fallback bodies for the AppTaskContract.View callbacks, each taking the view as its
 * first argument. Only the four app-task and reward-receiving callbacks do anything, and all they
 * do is write a log line through Logger. The other eight are empty. A View implementation can
 * forward its callbacks here when it has no handling of its own.
 */
package com.beltevio.lib_task.contract;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.bean.GameTaskBean;
import com.ralrobex.beltevio_api.bean.ReceiveTaskRewardBean;

/**
 * AppTaskContract.View 回调的默认实现。
 */
public final class AppTaskViewDefaults {

    /**
     * The bean and the view are ignored, and only a fixed log line is written, so no response data
     * reaches the log.
     */
    public static void appTaskSuccess(AppTaskContract.View view, AppTaskBean appTaskBean) {
        Logger.log("app task success");
    }

    /**
     * The failure message is appended to the log text; a null message is logged as "null" by
     * string concatenation.
     */
    public static void appTaskError(AppTaskContract.View view, String message) {
        Logger.log("app task error " + message);
    }

    public static void receiveTaskRewardSuccess(AppTaskContract.View view, ReceiveTaskRewardBean receiveTaskRewardBean) {
        Logger.log("receiver task reward success");
    }

    public static void receiveTaskRewardError(AppTaskContract.View view, String message) {
        Logger.log("receive task reward error " + message);
    }

    /**
     * The bodies from here on are empty, so game, completion, stage and doubling results are
     * dropped when these defaults are used.
     */
    public static void gameTaskSuccess(AppTaskContract.View view, GameTaskBean gameTaskBean) {
    }

    public static void gameTaskError(AppTaskContract.View view, String message) {
    }

    public static void gameTaskCompleteSuccess(AppTaskContract.View view, BaseBean baseBean) {
    }

    public static void gameTaskCompleteError(AppTaskContract.View view, String message) {
    }

    public static void progressRewardSuccess(AppTaskContract.View view, BaseBean baseBean) {
    }

    public static void progressRewardError(AppTaskContract.View view, String message) {
    }

    public static void redoubleAwardSuccess(AppTaskContract.View view, BaseBean baseBean) {
    }

    public static void redoubleAwardError(AppTaskContract.View view, String message) {
    }
}
