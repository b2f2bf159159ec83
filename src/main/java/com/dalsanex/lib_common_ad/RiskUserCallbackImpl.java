/*
 * Receives the SNADS risk-user verdict requested in CommonAdProviderImpl.init and reports it as a
 * click event. For a risky user it first finishes every activity in the app's activity stack, then
 * sends the report.
 */
package com.dalsanex.lib_common_ad;

import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.sntech.ads.callback.RiskUserCallback;

class RiskUserCallbackImpl implements RiskUserCallback {

    final CommonAdProviderImpl adProvider;

    RiskUserCallbackImpl(CommonAdProviderImpl adProvider){
        this.adProvider = adProvider;
    }

    @Override
    public void callback(boolean isRiskUser) {
        if (isRiskUser) {
            ActivityStack.getInstance().finishAll();
            ProviderLocator.getReportServiceProvider().reportClick(new RiskUserTrueParams(this));
        } else {
            ProviderLocator.getReportServiceProvider().reportClick(new RiskUserFalseParams(this));
        }
    }
}
