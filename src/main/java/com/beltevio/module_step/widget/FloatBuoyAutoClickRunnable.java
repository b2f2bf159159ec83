package com.beltevio.module_step.widget;

/**
 * Opens the buoy gift by itself (auto click).
 */
class FloatBuoyAutoClickRunnable implements Runnable {

    final FloatBuoyRewardDialogActivity activity;

    FloatBuoyAutoClickRunnable(FloatBuoyRewardDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * Goes through clickOpen, the same path as a tap on "open".
     */
    @Override
    public void run() {
        activity.clickOpen();
    }
}
