// Stand-in for the newbie-guide overlay library (highlight options), under the name its callers use.
package com.app.hubert.guide.model;

import android.view.View;

/**
 * Options of a highlight: the click listener of the highlighted area.
 */
public class HighlightOptions {

    public View.OnClickListener onClickListener;

    /**
     * Builder: setOnClickListener(listener), then build().
     */
    public static class Builder {

        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
