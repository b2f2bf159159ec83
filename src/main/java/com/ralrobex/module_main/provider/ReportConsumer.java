/*
 * Sends one report on every tick of the 30-minute timer, passing the tick number as the survival
 * time to the report service's reportClick.
 */
package com.ralrobex.module_main.provider;

import com.ralrobex.lib_common.report.ProviderLocator;

import io.reactivex.functions.Consumer;

class ReportConsumer implements Consumer<Long> {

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
