/*
 * An eagerly created singleton holding one int status, which starts at STATUS_UNSET (-1).
 * isStatusUnset logs the status and reports whether it still has that value. sendBlankReport asks
 * Router to open the splash screen in a new task with an empty argument.
 */
package com.ralrobex.lib_common;

import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.Logger;

public class AppStatus {
    public static final int STATUS_UNSET = -1;
    public static final int STATUS_ACTIVE = 1;
    private static final AppStatus INSTANCE = new AppStatus();
    private int status = STATUS_UNSET;

    private AppStatus() {
    }

    public static AppStatus getInstance() {
        return INSTANCE;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void sendBlankReport() {
        Router.openSplashNewTask("");
    }

    /*
        状态是否仍为默认值（未设置）
     */
    public boolean isStatusUnset() {
        Logger.log(" ----- check App status "+getInstance().getStatus());
        return getInstance().getStatus() == STATUS_UNSET;
    }
}
