// Stand-in for the newbie-guide overlay library (highlight options), under the name its callers use.
package com.app.hubert.guide.c;

import android.view.View;

/**
 * Options of a highlight: the click listener of the highlighted area.
 */
public class c_2 {

    public View.OnClickListener onClickListener;

    /**
     * Builder: a(listener), then a() builds.
     */
    public static class a_2 {

        private final c_2 options = new c_2();

        public a_2 a(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public c_2 a() {
            return options;
        }
    }
}
