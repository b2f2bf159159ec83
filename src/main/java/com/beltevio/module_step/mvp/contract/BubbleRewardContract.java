/*
 * Pairs the bubble claim call with its answers: the presenter's bubbleReport, given the bubble's
 * id, reports back through onReportSuccess with the server's result or through onReportError.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;

/**
 * Claims a cash bubble after its reward video.
 */
public interface BubbleRewardContract {

    interface View extends BaseView {

        void onReportSuccess(BubbleReportBean bean);

        void onReportError(Throwable e);
    }

    interface Presenter extends BasePresenter<BubbleRewardContract.View> {

        void bubbleReport(String bubbleId);
    }
}
