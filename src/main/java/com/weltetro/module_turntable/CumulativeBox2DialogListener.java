package com.weltetro.module_turntable;

import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of milestone box 2's video dialog: true (video watched) claims the box.
 */
class CumulativeBox2DialogListener implements DialogCloseListener {
    final TurntableFragment this0;

    CumulativeBox2DialogListener(TurntableFragment this0) {
        this.this0 = this0;
    }

    @Override
    public void onClose(boolean b) {
        if (b) {
            this0.presenter.getCumulative(2);
        }
    }
}
