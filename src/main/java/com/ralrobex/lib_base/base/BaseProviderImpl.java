package com.ralrobex.lib_base.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.base.BaseProvider;

/**
 * Base service: switches the main-scene ad that ActivityStack shows on resume on or off.
 */
@Route(path = "/base/baseservice")
public class BaseProviderImpl implements BaseProvider {

    @Override
    public void setEnabled(boolean enabled) {
        // Needs ActivityStack.onCreate to have run, else getInstance returns null here.
        ActivityStack.getInstance().adOnBackEnabled = enabled;
    }

    @Override
    public void init(Context context) {
    }
}
