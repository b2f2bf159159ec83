package com.ralrobex.lib_base.widget;

/**
 * List picker; its pick reaches the listener as the position and the text of the item.
 */
public class SelectDialog {

    /**
     * Implemented by the caller to receive the pick.
     */
    public interface ItemClickListener {
        /**
         * Receives the item's position and text together, so the listener need not look the text
         * up.
         */
        void selectDialogItemClick(int position, String value);
    }
}
