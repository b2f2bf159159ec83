package com.weltetro.module_turntable;

import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of the milestone award dialog: reloads the round so the claimed box shows open.
 */
class AwardBoxStep1Listener implements DialogCloseListener {
    final TurntableFragment this0;

    AwardBoxStep1Listener(TurntableFragment this0) {
        this.this0 = this0;
    }

    @Override
    public void onClose(boolean b) {
        this0.presenter.loadRoundInfo();
    }
}
