// Stand-in for the newbie-guide overlay library (guide show/remove listener), under the name its callers use.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/**
 * Hears a guide being shown and removed.
 */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
