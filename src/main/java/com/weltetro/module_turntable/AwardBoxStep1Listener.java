package com.weltetro.module_turntable;

import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of the milestone award dialog: reloads the round so the claimed box shows open.
 */
class AwardBoxStep1Listener implements DialogCloseListener {
    final TurntableFragment fragment;

    AwardBoxStep1Listener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose(boolean b) {
        // The flag is ignored: any close reloads the round.
        fragment.presenter.loadRoundInfo();
    }
}
