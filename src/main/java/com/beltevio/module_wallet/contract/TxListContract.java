/*
 * Empty contract: neither the list's View nor its Presenter declares any method.
 */
package com.beltevio.module_wallet.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;

/**
 * Withdraw record list.
 */
public interface TxListContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
