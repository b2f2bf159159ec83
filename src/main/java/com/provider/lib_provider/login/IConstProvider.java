package com.provider.lib_provider.login;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Constant values, reached at RouterPaths.CONST_PROVIDER.
 */
public interface IConstProvider extends IProvider {

    /**
     * The value comes back as a String, so parse it before any arithmetic.
     */
    String getCash();
}
