/*
 * Runs on each one-second tick started by init: it requests common config while a user id exists
 * and no usable config is stored, and stops the poll once appConfig.appOGraw is present.
 */
package com.ralrobex.module_main.provider;

import android.text.TextUtils;

import com.ralrobex.lib_common.report.ProviderLocator;

import io.reactivex.functions.Consumer;

class PollTickConsumer implements Consumer<Long> {

    final LockServiceProviderImpl provider;

    PollTickConsumer(LockServiceProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // No request is made until the login provider has a non-empty uid; the poll simply ticks
        // again.
        if (!TextUtils.isEmpty(ProviderLocator.getLoginInfoProvider().getUid()) &&
                (provider.appConfig == null || provider.appConfig.appOGraw == null)) {
            provider.loadCommonConfig();
        }

        if (provider.appConfig != null && provider.appConfig.appOGraw != null && provider.pollDisposable != null) {
            provider.pollDisposable.dispose();
            provider.pollDisposable = null;
        }
    }
}
