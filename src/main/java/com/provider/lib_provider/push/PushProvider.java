package com.provider.lib_provider.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reached at RouterPaths.UM_SERVICE.
 */
public interface PushProvider extends IProvider {
}
