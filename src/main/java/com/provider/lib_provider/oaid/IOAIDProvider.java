package com.provider.lib_provider.oaid;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Device OAID, reached at RouterPaths.OAID_PROVIDER.
 */
public interface IOAIDProvider extends IProvider {

    /**
     * getOAID returns a String; isSupported is a separate boolean query.
     */
    String getOAID();

    boolean isSupported();
}
