package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of the doubled coin dialog with an inline ad: true plays the reward video after which
 * auto-spin may spin.
 */
class AwardJinBiGet22Listener implements DialogCloseListener {
    final TurntableFragment fragment;

    AwardJinBiGet22Listener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose(boolean b) {
        if (b) {
            LoadingDialog.show(fragment.getFragmentManager());
            // The scene id is read from fragment.roundStep at close time; the loading dialog is
            // shown before the request, as in AwardJinBiGet12Listener.
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(fragment.roundStep.sceneIdTurnTable, fragment.getActivity(), new AutoRunAdListenerAlt(this));
        }
    }
}
