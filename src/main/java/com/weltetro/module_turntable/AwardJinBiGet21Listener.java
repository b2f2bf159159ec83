package com.weltetro.module_turntable;

import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of the coin award dialog with an inline ad: true doubles the award, the ad standing in
 * for the video.
 */
class AwardJinBiGet21Listener implements DialogCloseListener {
    final TurntableFragment this0;
    final RoundStep roundStep;

    AwardJinBiGet21Listener(TurntableFragment this0, RoundStep roundStep) {
        this.this0 = this0;
        this.roundStep = roundStep;
    }

    @Override
    public void onClose(boolean b) {
        if (b) {
            this0.presenter.doubleAward(roundStep.doublingId);
        }
    }
}
