/*
 * Closes the soft keyboard when a touch falls outside the focused text field; the caller passes
 * each touch event together with the view that holds focus.
 */
package com.ralrobex.lib_common.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * Hides the soft keyboard when the touch lands outside the focused EditText.
     */
    public static void hideKeyboardOnTouchOutside(MotionEvent ev, View focused) {
        // A null or non-EditText focus leaves the keyboard alone.
        if (!(focused instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        focused.getGlobalVisibleRect(rect);
        // Both the rectangle and the raw coordinates are relative to the screen, so they match
        // even when the event came to a parent view.
        if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) focused.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
