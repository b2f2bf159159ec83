package com.weltetro.module_turntable;

/**
 * Delayed step after the wheel animation. If the page is hidden, pendingRun stays set so the
 * dialog opens once the page is shown again.
 */
class RunRoundDelayTask implements Runnable {
    final TurntableFragment this0;
    RunRoundDelayTask(TurntableFragment this0) {
        this.this0 = this0;
    }
    @Override
    public void run() {
        if (this0.resumed) {
            TurntableFragment.openAwardDialog(this0, this0.roundStep);
            this0.pendingRun = false;
        } else {
            // Restores the button now, since the award dialog, which would normally re-enable it,
            // is put off.
            this0.startRunButton.setClickable(true);
        }
    }
}
