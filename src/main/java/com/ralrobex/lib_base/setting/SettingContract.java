/*
 * Contract for the settings screen: the presenter fetches the newest app version and reports back
 * to the view through showNewVersion or showError.
 */
package com.ralrobex.lib_base.setting;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_base.base.BaseView;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;

public interface SettingContract {

    interface SettingView extends BaseView {
        void showNewVersion(NewAppVersionBean bean);
        void showError(String error);
    }

    interface SettingPresenter extends BasePresenter<SettingView> {
        void newAppVersion();
    }


}
