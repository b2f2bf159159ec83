package com.provider.lib_provider.base;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Base service, reached at RouterPaths.BASE_SERVICE.
 */
public interface BaseProvider extends IProvider {

    /**
     * There is no getter, so callers cannot read the state back through this interface.
     */
    void setEnabled(boolean enabled);
}
