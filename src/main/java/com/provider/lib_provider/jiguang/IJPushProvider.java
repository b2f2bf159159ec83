package com.provider.lib_provider.jiguang;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reached at RouterPaths.JIGUANG_PUSH_PROVIDER.
 */
public interface IJPushProvider extends IProvider {
}
