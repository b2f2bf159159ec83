/*
 * A close with false does nothing. A close with true shows a loading dialog and requests a reward
 * video for the captured step's turntable scene id, handing the result to a DoublingAdListener.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of the coin award dialog: true (double) plays the reward video that doubles the award.
 */
class AwardJinBiGet11Listener implements DialogCloseListener {
    final TurntableFragment fragment;
    final RoundStep roundStep;

    AwardJinBiGet11Listener(TurntableFragment fragment, RoundStep roundStep) {
        this.fragment = fragment;
        this.roundStep = roundStep;
    }

    @Override
    public void onClose(boolean b) {
        if (b) {
            // The loading dialog goes up before the video is requested, and nothing in this method
            // closes it.
            LoadingDialog.show(fragment.getFragmentManager());
            // The scene id comes from the captured RoundStep, while AwardJinBiGet12Listener reads
            // fragment.roundStep at close time.
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(roundStep.sceneIdTurnTable, fragment.getActivity(), new DoublingAdListener(this));
        }
    }
}
