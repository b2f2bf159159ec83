package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of the coin award dialog: true (double) plays the reward video that doubles the award.
 */
class AwardJinBiGet11Listener implements DialogCloseListener {
    final TurntableFragment this0;
    final RoundStep roundStep;

    AwardJinBiGet11Listener(TurntableFragment this0, RoundStep roundStep) {
        this.this0 = this0;
        this.roundStep = roundStep;
    }

    @Override
    public void onClose(boolean b) {
        if (b) {
            LoadingDialog.show(this0.getFragmentManager());
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(roundStep.sceneIdTurnTable, this0.getActivity(), new DoublingAdListener(this));
        }
    }
}
