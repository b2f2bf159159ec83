// Stand-in for the newbie-guide overlay library (guide show/remove listener), under the name its callers use.
package com.app.hubert.guide.b;

import com.app.hubert.guide.a.g_2;

/**
 * Hears a guide being shown (a) and removed (b).
 */
public interface c_2 {

    void a(g_2 controller);

    void b(g_2 controller);
}
