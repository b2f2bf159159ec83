package com.weltetro.module_turntable;

import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of the coin award dialog with an inline ad: true doubles the award, the ad standing in
 * for the video.
 */
class AwardJinBiGet21Listener implements DialogCloseListener {
    final TurntableFragment fragment;
    final RoundStep roundStep;

    AwardJinBiGet21Listener(TurntableFragment fragment, RoundStep roundStep) {
        this.fragment = fragment;
        this.roundStep = roundStep;
    }

    @Override
    public void onClose(boolean b) {
        if (b) {
            // No video here: the doubling request goes straight to the presenter with the step's
            // doublingId.
            fragment.presenter.doubleAward(roundStep.doublingId);
        }
    }
}
