package com.beltevio.module_wallet.presenter;

import com.beltevio.module_wallet.contract.TxListContract;
import com.ralrobex.lib_base.base.BasePresenterImpl;

/**
 * Presenter of the withdraw record list; the wallet tab creates it but asks it for nothing.
 */
public class TxListPresenter extends BasePresenterImpl<TxListContract.View> implements TxListContract.Presenter {
}
