package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.AppIndexBean;

/**
 * The welfare card list: the cards and the rank title come from the index.
 */
public interface WelfareContract {

    interface View extends BaseView {
        void showIndex(AppIndexBean appIndexBean);

        /**
         * Receives the whole throwable, while ScratchCardContract passes only the message.
         */
        void showIndexError(Throwable throwable);
    }

    interface Presenter extends BasePresenter<WelfareContract.View> {
        /**
         * 卡片列表
         */
        void loadIndex();
    }
}
