package com.ralrobex.lib_common.util;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts on the application context held by AppHolder; call them on the main thread.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        // Toast must be created on a thread with a Looper, so calling from a background thread
        // fails.
        Toast.makeText(AppHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(AppHolder.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showBottomToast(String msg) {
        Toast toast = Toast.makeText(AppHolder.getContext(), msg, Toast.LENGTH_SHORT);
        // The default Y offset is kept, so only the gravity differs from a plain toast.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
        toast.show();
    }
}
