/*
 * Routed constant provider that returns the cash field of AppGlobals' hide-modules config on each
 * call. init is empty, so getCash does not depend on it having run.
 */
package com.ralrobex.beltevio_api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.beltevio_api.AppGlobals;
import com.provider.lib_provider.login.IConstProvider;

@Route(path = "/const/provider")
public class ConstProviderImp implements IConstProvider {
    @Override
    public String getCash() {
        return AppGlobals.getHideModules().cash;
    }

    @Override
    public void init(Context context) {

    }
}
