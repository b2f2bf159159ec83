/*
 * Contract for a single sign-in request: sign() on the presenter is answered by signSuccess with a
 * SignBean or by signError with a message.
 */
package com.beltevio.lib_task.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.SignBean;

public interface SignContract {

    interface View extends BaseView {
        /**
         * 签到
         */
        void signSuccess(SignBean signBean);

        /**
         * 签到
         */
        void signError(String message);
    }

    interface Presenter extends BasePresenter<SignContract.View> {

        /**
         * 签到
         */
        void sign();

    }
}
