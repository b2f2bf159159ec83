/*
 * Close callback whose single flag tells whether a touch caused the close.
 */
package com.ralrobex.module_main.ui.widget;

public interface CloseListener {
    void onClose(boolean isTouch);
}
