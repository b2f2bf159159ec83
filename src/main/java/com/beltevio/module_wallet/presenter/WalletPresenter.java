/*
 * Requests the wallet index on each loadData call and forwards it to the view. On failure the view
 * first gets the throwable's message as a toast, then showWalletIndex(null), the contract's
 * could-not-load case. Both callbacks are skipped when no view is attached.
 */
package com.beltevio.module_wallet.presenter;

import com.beltevio.module_wallet.contract.WalletContract;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.BasePresenterImpl;

/**
 * Loads the wallet index; a failed load shows its message and an empty wallet.
 */
public class WalletPresenter extends BasePresenterImpl<WalletContract.View> implements WalletContract.Presenter {

    @Override
    public void loadData() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walletIndex()
                , walletIndexBean -> {
                    if (view != null)
                        view.showWalletIndex(walletIndexBean);
                }
                , throwable -> {
                    if (view != null) {
                        view.showToast(throwable.getMessage());
                        view.showWalletIndex(null);
                    }
                }));
    }
}
