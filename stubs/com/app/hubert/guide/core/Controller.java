// Stand-in for the newbie-guide overlay library (guide controller), under the name its callers use.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the guide's pages one at a time as an overlay on the activity's content view. showPage(page)
 * jumps to a page, remove() removes the overlay. The guide's listener hears the show (onShowed) and
 * the removal (onRemoved).
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private ViewGroup parent;
    private GuideLayout current;
    private int index = -1;
    private boolean showing;

    Controller(Builder builder) {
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
            builder.listener.onShowed(this);
        }
        showPage(0);
    }

    /**
     * Shows the page at index, replacing the one shown.
     */
    public void showPage(int page) {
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
    public void remove() {
        if (!showing) {
            return;
        }
        showing = false;
        removeCurrent();
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    /**
     * The current page was dismissed: the next page, or the end of the guide.
     */
    void next() {
        if (index + 1 < builder.pages.size()) {
            showPage(index + 1);
        } else {
            remove();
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
