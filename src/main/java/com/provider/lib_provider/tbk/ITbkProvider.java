/*
 * Routed service that exposes only release to other modules.
 */
package com.provider.lib_provider.tbk;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reached at RouterPaths.TBKS_PROVIDER.
 */
public interface ITbkProvider extends IProvider {

    void release();
}
