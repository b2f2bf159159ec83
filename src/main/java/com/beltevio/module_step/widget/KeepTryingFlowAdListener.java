package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.FlowAdListener;

/**
 * Flow ad of KeepTryingDialogActivity: the default callbacks only.
 */
class KeepTryingFlowAdListener implements FlowAdListener {

    final KeepTryingDialogActivity activity;

    KeepTryingFlowAdListener(KeepTryingDialogActivity activity) {
        this.activity = activity;
    }
}
