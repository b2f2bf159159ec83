// Stand-in for the newbie-guide overlay library (highlight), under the name its callers use.
package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.util.ViewUtils;

/**
 * One highlighted area of a page: a view (grown by padding) or a fixed rectangle.
 */
public class HighLight {

    /**
     * Highlight shapes.
     */
    public enum Shape {
        ROUND_RECTANGLE
    }

    final View view;
    final RectF rect;
    public final Shape shape;
    public final int round;
    final int padding;
    public final HighlightOptions options;

    HighLight(View view, RectF rect, Shape shape, int round, int padding, HighlightOptions options) {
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
        Rect location = ViewUtils.getLocationInView(parent, view);
        return new RectF(location.left - padding, location.top - padding,
                location.right + padding, location.bottom + padding);
    }
}
