/*
 * Pairs a view with a presenter for two independent requests: dailySign answers through
 * showDailySign or showDailySignError, and commonLoad answers through showCommonLoad or
 * showCommonLoadError, with each error carrying the Throwable.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;

public interface DailySignContract {

    interface DailySignView extends BaseView {

        void showDailySign(DailySignBean dailySignBean);

        void showDailySignError(Throwable throwable);

        void showCommonLoad(CommonLoadBean commonLoadBean);

        void showCommonLoadError(Throwable throwable);
    }

    interface DailySignPresenter extends BasePresenter<DailySignView> {
        void dailySign();

        void commonLoad();
    }
}
