package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.RewardAdListener;

/**
 * Picture ad shown after "continue" of the doubling dialog: the default callbacks only.
 */
class DoubleRewardContinueAdListener implements RewardAdListener {

    final DoubleRewardDialogActivity activity;

    /**
     * No overrides, so the ad's outcome changes nothing in the dialog.
     */
    DoubleRewardContinueAdListener(DoubleRewardDialogActivity activity) {
        this.activity = activity;
    }
}
