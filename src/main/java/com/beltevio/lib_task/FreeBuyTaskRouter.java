package com.beltevio.lib_task;

import com.ralrobex.lib_common.report.Router;

/**
 * Opens the free-purchase page, with page as its return url.
 */
class FreeBuyTaskRouter implements ITaskRouter {

    @Override
    public void finish(String page) {
        // page is passed unchanged as the return url.
        Router.openFreePurchase(page);
    }
}
