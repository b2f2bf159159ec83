/*
 * A close with false does nothing. A close with true opens AwardJinBiIndexDialog through the
 * fragment's fragment manager, showing the coin amount of the RoundStep captured when this
 * listener was built.
 */
package com.weltetro.module_turntable;

import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.widget.AwardJinBiIndexDialog;
import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of the box won by a spin: true (opened) shows the coins inside.
 */
class AwardBoxIndexListener implements DialogCloseListener {
    final TurntableFragment fragment;
    final RoundStep roundStep;

    AwardBoxIndexListener(TurntableFragment fragment, RoundStep roundStep) {
        this.fragment = fragment;
        this.roundStep = roundStep;
    }

    @Override
    public void onClose(boolean b) {
        if (b) {
            // The coin is read from the captured step, not from fragment.roundStep, so it keeps
            // the value of the spin that won this box.
            AwardJinBiIndexDialog dialog = AwardJinBiIndexDialog.newInstance(roundStep.coin);
            dialog.show(fragment.getFragmentManager(), AwardJinBiIndexDialog.class.toString());
        }
    }
}
