/*
 * Pairs a view that receives the novice red bag result or a Throwable with a presenter whose
 * noviceRedBagGet call requests it and answers through those callbacks.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.main.NoviceRedBagGetBean;

public interface NoviceRedBagContract {

    interface NoviceRedBagView extends BaseView {

        void showNoviceRedBag(NoviceRedBagGetBean noviceRedBagBean);

        void showNoviceRedBagError(Throwable throwable);

    }

    interface NoviceRedBagPresenter extends BasePresenter<NoviceRedBagView> {
        void noviceRedBagGet();
    }
}
