package com.provider.lib_provider.user;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reached at RouterPaths.THIRD_LOGIN_SERVICE.
 */
public interface IThirdLoginProvider extends IProvider {
}
