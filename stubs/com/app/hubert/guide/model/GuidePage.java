// Stand-in for the newbie-guide overlay library (guide page), under the name its callers use.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One guide page: its highlights, its layout with the ids that dismiss it, and a listener for
 * the inflated layout.
 */
public class GuidePage {

    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutRes;
    public int[] clickIds;
    public OnLayoutInflatedListener inflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * Highlights a view, its bounds grown by padding, with corners of radius round.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighLight(view, null, shape, round, padding, options));
        return this;
    }

    /**
     * Highlights an area given in the coordinates of the activity's content view.
     */
    public GuidePage addHighLight(RectF rect, HighLight.Shape shape, int round, HighlightOptions options) {
        highLights.add(new HighLight(null, rect, shape, round, 0, options));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        this.clickIds = clickIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.inflatedListener = listener;
        return this;
    }
}
