package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.FlowAdListener;

/**
 * Flow ad of DoubleRewardDialogActivity: the default callbacks only.
 */
class DoubleRewardFlowAdListener implements FlowAdListener {

    final DoubleRewardDialogActivity activity;

    /**
     * No overrides; FlowAdListener's default methods only.
     */
    DoubleRewardFlowAdListener(DoubleRewardDialogActivity activity) {
        this.activity = activity;
    }
}
