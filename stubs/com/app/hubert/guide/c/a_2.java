// Stand-in for the newbie-guide overlay library (guide page), under the name its callers use.
package com.app.hubert.guide.c;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.b.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One guide page: its highlights, its layout with the ids that dismiss it, and a listener for
 * the inflated layout.
 */
public class a_2 {

    public final List<b_2> highLights = new ArrayList<>();
    public int layoutRes;
    public int[] clickIds;
    public d_2 inflatedListener;

    public static a_2 m() {
        return new a_2();
    }

    /**
     * Highlights a view, its bounds grown by padding, with corners of radius round.
     */
    public a_2 a(View view, b_2.a_2 shape, int round, int padding, c_2 options) {
        highLights.add(new b_2(view, null, shape, round, padding, options));
        return this;
    }

    /**
     * Highlights an area given in the coordinates of the activity's content view.
     */
    public a_2 a(RectF rect, b_2.a_2 shape, int round, c_2 options) {
        highLights.add(new b_2(null, rect, shape, round, 0, options));
        return this;
    }

    public a_2 a(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        this.clickIds = clickIds;
        return this;
    }

    public a_2 a(d_2 listener) {
        this.inflatedListener = listener;
        return this;
    }
}
