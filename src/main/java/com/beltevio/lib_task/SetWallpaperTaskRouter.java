package com.beltevio.lib_task;

import com.ralrobex.lib_common.report.Router;

/**
 * Opens the wallpaper guide page, with page as its return url.
 */
class SetWallpaperTaskRouter implements ITaskRouter {

    @Override
    public void finish(String page) {
        // page is passed unchanged as the return url.
        Router.openWifiWallpaperGuide(page);
    }
}
