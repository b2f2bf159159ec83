package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.RewardAdListener;

/**
 * Picture ad played when KeepTryingDialogActivity closes: the default callbacks only.
 */
class KeepTryingPicAdListener implements RewardAdListener {

    final KeepTryingDialogActivity activity;

    KeepTryingPicAdListener(KeepTryingDialogActivity activity) {
        this.activity = activity;
    }
}
