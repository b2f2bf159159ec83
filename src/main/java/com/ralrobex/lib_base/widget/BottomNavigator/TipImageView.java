/*
 * Draws an image with an optional red dot in its top-right corner. The dot's radius is 3 dp,
 * converted to pixels once when the view is built. setTipVisibility stores the flag and
 * invalidates the view, so the next onDraw paints the dot or leaves it out.
 */
package com.ralrobex.lib_base.widget.BottomNavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralrobex.lib_common.util.DensityUtil;

public class TipImageView extends AppCompatImageView {

    private Paint paint;
    private int radius = 0;
    private boolean tipVisible;

    public TipImageView(Context context) {
        super(context);
        init(context);
    }

    public TipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        radius = DensityUtil.dipToPx(context, 3.0F);
        paint = new Paint();
    }

    public boolean getTipVisibility() {
        return tipVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        if (tipVisible) {
            paint.setColor(Color.RED);
            paint.setAntiAlias(true);// 设置画笔的锯齿效果
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The center sits one radius in from the right and top edges, so the dot touches both;
            // for example, a width of 72 px and a radius of 9 px give the center (63, 9).
            canvas.drawCircle(width - radius, radius, radius, paint);
        }
    }

    public void setTipVisibility(boolean show) {
        tipVisible = show;
        invalidate();
    }
}
