package com.beltevio.module_wallet.contract;

import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;

/**
 * Wallet tab: the balance and operations banners from the wallet index.
 */
public interface WalletContract {

    interface View extends BaseView {
        /**
         * null when the index could not be loaded.
         */
        void showWalletIndex(WalletIndexBean walletIndexBean);

        /**
         * Receives a throwable's raw message, which can be null.
         */
        void showToast(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Ends in exactly one showWalletIndex call, which is given null on failure.
         */
        void loadData();
    }
}
