// Stand-in for the newbie-guide overlay library (guide controller), under the name its callers use.
package com.app.hubert.guide.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the guide's pages one at a time as an overlay on the activity's content view. a(page)
 * jumps to a page, b() removes the overlay. The guide's listener hears the show (a) and the
 * removal (b).
 */
public class g_2 {

    private static final String PREFS = "NewbieGuide";

    private final a_2 builder;
    private ViewGroup parent;
    private GuideLayout current;
    private int index = -1;
    private boolean showing;

    g_2(a_2 builder) {
        this.builder = builder;
    }

    void show() {
        if (builder.activity == null || builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && !TextUtils.isEmpty(builder.label) && prefs.getBoolean(builder.label, false)) {
            return;
        }
        parent = builder.activity.findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }
        if (!TextUtils.isEmpty(builder.label)) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        showing = true;
        if (builder.listener != null) {
            builder.listener.a(this);
        }
        a(0);
    }

    /**
     * Shows the page at index, replacing the one shown.
     */
    public void a(int page) {
        if (!showing || parent == null || page < 0 || page >= builder.pages.size()) {
            return;
        }
        removeCurrent();
        index = page;
        current = new GuideLayout(builder.activity, this, builder.pages.get(page));
        parent.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the overlay.
     */
    public void b() {
        if (!showing) {
            return;
        }
        showing = false;
        removeCurrent();
        if (builder.listener != null) {
            builder.listener.b(this);
        }
    }

    /**
     * The current page was dismissed: the next page, or the end of the guide.
     */
    void next() {
        if (index + 1 < builder.pages.size()) {
            a(index + 1);
        } else {
            b();
        }
    }

    View getParent() {
        return parent;
    }

    private void removeCurrent() {
        if (current != null && parent != null) {
            parent.removeView(current);
        }
        current = null;
    }
}
