package com.weltetro.module_turntable.widget;

/**
 * Close callback of the turntable dialogs; what true means is up to each dialog (double, open,
 * claim).
 */
public interface DialogCloseListener {
    /**
     * Both handlers shown here call this only after dismiss(), so the dialog is already gone.
     */
    void onClose(boolean b);
}
