// Stand-in for the newbie-guide overlay library (page layout inflated listener).
package com.app.hubert.guide.b;

import android.view.View;

/**
 * Hears a page's layout being inflated.
 */
public interface d_2 {

    void a(View view);
}
