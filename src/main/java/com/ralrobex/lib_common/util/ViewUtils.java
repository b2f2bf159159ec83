package com.ralrobex.lib_common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a laid-out view into a new bitmap of the view's size.
 */
public class ViewUtils {

    public static Bitmap getViewBitmap(View view) {
        return draw(view);
    }

    public static Bitmap captureView(View view) {
        return draw(view);
    }

    private static Bitmap draw(View view) {
        // The view must be laid out: a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
