package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.FlowAdListener;

/**
 * Flow ad of FloatBuoyRewardDialogActivity: the default callbacks only.
 */
class FloatBuoyFlowAdListener implements FlowAdListener {

    final FloatBuoyRewardDialogActivity activity;

    /**
     * No overrides; FlowAdListener's default methods only.
     */
    FloatBuoyFlowAdListener(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }
}
