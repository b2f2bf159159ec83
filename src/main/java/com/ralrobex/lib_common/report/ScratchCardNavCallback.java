/*
 * Receives ARouter's navigation events for openScratchCard's route and logs a line when the page
 * is reached.
 */
package com.ralrobex.lib_common.report;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.ralrobex.lib_common.util.Logger;

/**
 * NavCallback
 */
class ScratchCardNavCallback extends NavCallback {
    @Override
    public void onArrival(Postcard postcard) {
        Logger.log("toScratchCardActivity:onArrival");
    }
}
