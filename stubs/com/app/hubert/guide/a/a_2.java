// Stand-in for the newbie-guide overlay library (guide builder), under the name its callers use.
package com.app.hubert.guide.a;

import android.app.Activity;

import com.app.hubert.guide.b.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the pages of one guide: a(label), a(page), a(alwaysShow), a(listener), then b() shows
 * it and returns its controller.
 */
public class a_2 {

    final Activity activity;
    String label;
    boolean alwaysShow;
    c_2 listener;
    final List<com.app.hubert.guide.c.a_2> pages = new ArrayList<>();

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * The guide's label; without alwaysShow a label is shown only once per install.
     */
    public a_2 a(String label) {
        this.label = label;
        return this;
    }

    public a_2 a(com.app.hubert.guide.c.a_2 page) {
        pages.add(page);
        return this;
    }

    public a_2 a(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public a_2 a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the first page over the activity's content.
     */
    public g_2 b() {
        g_2 controller = new g_2(this);
        controller.show();
        return controller;
    }
}
