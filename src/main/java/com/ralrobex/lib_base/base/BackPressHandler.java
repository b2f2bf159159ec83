package com.ralrobex.lib_base.base;

/**
 * A page that handles the back key itself; true means the press was consumed.
 */
public interface BackPressHandler {
    /**
     * Return false to let the host run its own back handling.
     */
    boolean handleBackPress();
}
