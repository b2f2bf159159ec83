package com.ralrobex.lib_base.contract;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * Third-party (WeChat) login: the presenter sends the platform's user data, the view hears the
 * result.
 */
public interface AuthContract {

    interface AuthView extends BaseView {
        /**
         * tryAgain repeats the failed request.
         */
        void onLoadError(Throwable throwable, Runnable tryAgain);

        /**
         * AuthPresenterImpl calls this after a successful login, with the saved session.
         */
        void onLogoutComplete(BaseBean bean);

        /**
         * Only non-empty server messages arrive here.
         */
        void onTipShown(String tip);
    }

    interface AuthPresenter extends BasePresenter<AuthView> {
        /**
         * Values go to the server as given; nulls are not filtered.
         */
        void thirdPartyLogin(String code, String uid, String nick, String openType, String avatarUrl, String sex);
    }
}
