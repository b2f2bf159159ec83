package com.beltevio.lib_task;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.provider.lib_provider.main.MainProvider;

/**
 * Switches the home screen to the card tab ("index").
 */
class IndexTaskRouter implements ITaskRouter {

    @Override
    public void finish(String page) {
        MainProvider mainProvider = ProviderLocator.getMainProvider();
        // With no main provider, the tap does nothing and raises no error.
        if (mainProvider != null) {
            mainProvider.toCardPage();
        }
    }
}
