package com.provider.lib_provider.main;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Lock-screen service, reached at RouterPaths.MAIN_LOCK_SERVICE.
 */
public interface ILockServiceProvider extends IProvider {

    /**
     * refresh and stop take no arguments and return nothing.
     */
    void refresh();

    void stop();
}
