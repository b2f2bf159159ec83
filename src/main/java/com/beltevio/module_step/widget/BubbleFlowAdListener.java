package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.FlowAdListener;

/**
 * Flow ad of BubbleRewardDialogActivity: the default callbacks only.
 */
class BubbleFlowAdListener implements FlowAdListener {

    final BubbleRewardDialogActivity activity;

    /**
     * No overrides, so FlowAdListener's default methods handle every callback.
     */
    BubbleFlowAdListener(BubbleRewardDialogActivity activity) {
        this.activity = activity;
    }
}
