package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.step.StepRedoubleBean;

/**
 * Doubles a claimed bubble reward after the doubling video.
 */
public interface DoubleRewardContract {

    interface View2 extends BaseView {

        /**
         * Called with the server's answer to stepRedouble.
         */
        void onRedoubleSuccess(StepRedoubleBean bean);

        void onError(Throwable e);
    }

    interface Presenter extends BasePresenter<DoubleRewardContract.View2> {

        /**
         * award is the claimed reward being doubled.
         */
        void stepRedouble(int award);
    }
}
