// Stand-in for the newbie-guide overlay library (overlay view of one page).
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * One guide page: a dimmed layer with a clear hole over each highlight, and the page's layout on
 * top. A tap in a highlight with a click listener goes to that listener; the page's click ids and
 * a tap anywhere else dismiss the page.
 */
@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {

    private static final int BACKGROUND = 0xB0000000;

    private final Controller controller;
    private final GuidePage page;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, Controller controller, GuidePage page) {
        super(context);
        this.controller = controller;
        this.page = page;
        setWillNotDraw(false);
        setClickable(true);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (page.layoutRes != 0) {
            View view = LayoutInflater.from(context).inflate(page.layoutRes, this, false);
            addView(view);
            if (page.clickIds != null) {
                for (int id : page.clickIds) {
                    View clickView = view.findViewById(id);
                    if (clickView != null) {
                        clickView.setOnClickListener(v -> controller.next());
                    }
                }
            }
            if (page.inflatedListener != null) {
                page.inflatedListener.onLayoutInflated(view);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(BACKGROUND);
        for (HighLight highLight : page.highLights) {
            RectF rect = highLight.getRect(controller.getParent());
            if (rect != null) {
                canvas.drawRoundRect(rect, highLight.round, highLight.round, clearPaint);
            }
        }
        canvas.restoreToCount(save);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (HighLight highLight : page.highLights) {
                RectF rect = highLight.getRect(controller.getParent());
                if (rect != null && rect.contains(event.getX(), event.getY())
                        && highLight.options != null && highLight.options.onClickListener != null) {
                    highLight.options.onClickListener.onClick(this);
                    return true;
                }
            }
            controller.next();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
