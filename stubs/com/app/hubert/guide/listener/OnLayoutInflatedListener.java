// Stand-in for the newbie-guide overlay library (page layout inflated listener).
package com.app.hubert.guide.listener;

import android.view.View;

/**
 * Hears a page's layout being inflated.
 */
public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view);
}
