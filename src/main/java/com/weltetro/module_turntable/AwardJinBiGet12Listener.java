package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of the doubled coin dialog: true plays the reward video after which auto-spin may spin.
 */
class AwardJinBiGet12Listener implements DialogCloseListener {
    final TurntableFragment this0;

    AwardJinBiGet12Listener(TurntableFragment this0) {
        this.this0 = this0;
    }

    @Override
    public void onClose(boolean b) {
        if (b) {
            LoadingDialog.show(this0.getFragmentManager());
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(this0.roundStep.sceneIdTurnTable, this0.getActivity(), new AutoRunAdListener(this));
        }
    }
}
