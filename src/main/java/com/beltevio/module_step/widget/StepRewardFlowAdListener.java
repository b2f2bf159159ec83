/*
 * Flow-ad listener for StepRewardDialogActivity. isTouch records the string it receives in the
 * activity's touchState field, and every other callback forwards to AdListenerDefaults or
 * FlowAdListenerDefaults.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.FlowAdListener;
import com.provider.lib_provider.common_ad.listener.FlowAdListenerDefaults;

class StepRewardFlowAdListener implements FlowAdListener {
    final StepRewardDialogActivity activity;

    StepRewardFlowAdListener(StepRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        AdListenerDefaults.onClose(this);
    }

    @Override
    public void onStateChanged(boolean b, long l) {
        // Both the flag and the long are handed on unchanged.
        FlowAdListenerDefaults.onStateChanged(this, b, l);
    }

    @Override
    public void onDismiss() {
        FlowAdListenerDefaults.onDismiss(this);
    }

    @Override
    public void onError() {
        AdListenerDefaults.onError(this);
    }

    @Override
    public void onLoaded() {
        AdListenerDefaults.onLoaded(this);
    }

    @Override
    public void onSuccess() {
        AdListenerDefaults.onSuccess(this);
    }

    @Override
    public void isTouch(String s) {
        // Each call overwrites touchState, so the activity holds only the latest value.
        activity.touchState = s;
    }
}
