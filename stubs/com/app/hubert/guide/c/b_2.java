// Stand-in for the newbie-guide overlay library (highlight), under the name its callers use.
package com.app.hubert.guide.c;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * One highlighted area of a page: a view (grown by padding) or a fixed rectangle.
 */
public class b_2 {

    /**
     * Highlight shapes.
     */
    public enum a_2 {
        ROUND_RECTANGLE
    }

    final View view;
    final RectF rect;
    public final a_2 shape;
    public final int round;
    final int padding;
    public final c_2 options;

    b_2(View view, RectF rect, a_2 shape, int round, int padding, c_2 options) {
        this.view = view;
        this.rect = rect;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /**
     * The area in the coordinates of parent, the view the overlay covers.
     */
    public RectF getRect(View parent) {
        if (rect != null) {
            return rect;
        }
        if (view == null || parent == null) {
            return null;
        }
        Rect location = com.app.hubert.guide.d.c_2.a(parent, view);
        return new RectF(location.left - padding, location.top - padding,
                location.right + padding, location.bottom + padding);
    }
}
