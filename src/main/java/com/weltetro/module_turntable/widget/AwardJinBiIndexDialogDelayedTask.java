package com.weltetro.module_turntable.widget;

/**
 * Closes the popup once its time is up, unless it is already gone.
 */
class AwardJinBiIndexDialogDelayedTask implements Runnable {
    final AwardJinBiIndexDialog dialog;

    AwardJinBiIndexDialogDelayedTask(AwardJinBiIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Skips the dismiss when the popup was closed before the delay ran out.
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
