/*
 * Performs the same per-second check as the poll consumer but is started by refresh: it requests
 * common config while a uid exists and appOGraw is missing, and disposes pollDisposable once it
 * arrives.
 */
package com.ralrobex.module_main.provider;

import android.text.TextUtils;

import com.ralrobex.lib_common.report.ProviderLocator;

import io.reactivex.functions.Consumer;

class StartupTickConsumer implements Consumer<Long> {

    final LockServiceProviderImpl provider;

    StartupTickConsumer(LockServiceProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (!TextUtils.isEmpty(ProviderLocator.getLoginInfoProvider().getUid()) &&
                (provider.appConfig == null || provider.appConfig.appOGraw == null)) {
            provider.loadCommonConfig();
        }

        // The field is set to null after dispose, which also makes this check a no-op on any later
        // tick.
        if (provider.appConfig != null && provider.appConfig.appOGraw != null && provider.pollDisposable != null) {
            provider.pollDisposable.dispose();
            provider.pollDisposable = null;
        }
    }
}
