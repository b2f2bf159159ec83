package com.ralrobex.beltevio_api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.provider.lib_provider.oaid.IOAIDProvider;
import com.ralrobex.lib_common.report.RouterPaths;

/**
 * Device OAID. Reading it needs the phone maker's identifier service, which this build has none of,
 * so the device reports no OAID, as an unsupported phone does.
 */
@Route(path = RouterPaths.OAID_PROVIDER)
public class OAIDProviderImpl implements IOAIDProvider {

    @Override
    public String getOAID() {
        return "";
    }

    @Override
    public boolean isSupported() {
        // false tells callers not to expect an identifier from getOAID.
        return false;
    }

    /**
     * Nothing to set up, because no identifier service is used.
     */
    @Override
    public void init(Context context) {

    }
}
