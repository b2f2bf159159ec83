package com.beltevio.module_wallet.contract;

import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;

/**
 * Red envelope of the withdraw page: claims its coins after the reward video.
 */
public interface FloatBuoyRewardContract {

    /**
     * Each getCoin call answers with at most one of these two, and with neither once the view has
     * detached.
     */
    interface View extends BaseView {
        void getCoinError(Throwable throwable);

        void getCoinSuccess(WithdrawGetCoinBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getCoin();
    }
}
