package com.provider.lib_provider.getui;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reached at RouterPaths.GETUI_PROVIDER.
 */
public interface IGetuiProvider extends IProvider {
}
