/*
 * Pairs the gift claim with its answers: globalFloatReceive takes no arguments and reports back
 * through onRewardReceived with the claim result or through onError.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;

/**
 * Claims the floating buoy gift after its reward video.
 */
public interface FloatBuoyContract {

    interface View2 extends BaseView {

        void onRewardReceived(GlobalFloatReceive receive);

        void onError(Throwable e);
    }

    interface Presenter extends BasePresenter<FloatBuoyContract.View2> {

        void globalFloatReceive();
    }
}
