package com.beltevio.module_wallet.contract;

import com.ralrobex.beltevio_api.bean.WithdrawBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;

/**
 * Withdraw page: the withdraw index, WeChat binding and the withdrawal itself.
 */
public interface WithdrawContract {

    interface View extends BaseView {
        /**
         * Shows binding and withdrawing failures; a failed index load goes to onIndexError
         * instead.
         */
        void showMessage(String msg);

        void showWithdrawIndex(WithdrawIndexBean bean);

        void onIndexError(Throwable throwable);

        /**
         * money is the amount passed to withdraw, handed back unchanged, not read from the
         * response.
         */
        void onWithdrawSuccess(double money, WithdrawBean withdrawBean);

        void getCoinError(Throwable throwable);

        void getCoinSuccess(WithdrawGetCoinBean getAwardBean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadIndex();

        /**
         * Authorizes WeChat, then binds the account on the server and reloads the index.
         */
        void bindWechat();

        void withdraw(String id, double money);
    }
}
