package com.ralrobex.lib_common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * Re-encodes the bitmap as JPEG at the given quality (0-100) and decodes it again.
     */
    public static Bitmap compressToQuality(Bitmap bitmap, int quality) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // JPEG has no alpha, so transparent areas come back opaque; the input bitmap is left as it
        // is.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        byte[] data = os.toByteArray();
        // decodeByteArray returns null when decoding fails.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * A copy with its corners rounded to the given radius in pixels; outside the corners is
     * transparent.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
        // ARGB_8888 keeps the alpha that the transparent corners need, whatever the source's
        // config is.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Only pixels inside the rounded rect are drawn; the rest of the new bitmap stays
        // transparent.
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return output;
    }
}
