package com.ralrobex.module_main.provider;

import com.ralrobex.lib_common.report.ProviderLocator;

import g.a.f.g_2;

/**
 * Sends one survival report per 30-minute tick.
 */
class ReportConsumer implements g_2<Long> {

    final LockServiceProviderImpl provider;

    ReportConsumer(LockServiceProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        ProviderLocator.getReportServiceProvider().reportClick(
                new ReportParams(this, aLong));
    }
}
