/*
 * Pairs view and presenter interfaces for a submit flow: the presenter takes six strings,
 * optionally with a Runnable, and the view receives onSuccess with a BaseBean, onError with a
 * throwable and Runnable, or a toast message.
 */
package com.ralrobex.lib_base.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.lib_common.base.BaseBean;

public interface Contract {

    interface View extends BaseView {
        void onError(Throwable t, Runnable p);
        void onSuccess(BaseBean bean);
        void showToast(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void submit(String phone, String codeNum, String nameNum, String mailNum, String chatNum, String codeStr);
        void submit(String phone, String codeNum, String nameNum, String mailNum, String chatNum, String codeStr, Runnable runnable);
    }
}
