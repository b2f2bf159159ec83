/*
 * Delayed reveal posted by showRoundStep. When the page is visible it shows the award dialog and
 * clears pendingRun; otherwise it only unlocks the start button.
 */
package com.weltetro.module_turntable;

class RunRoundDelayTask implements Runnable {
    final TurntableFragment fragment;
    RunRoundDelayTask(TurntableFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        if (fragment.resumed) {
            TurntableFragment.openAwardDialog(fragment, fragment.roundStep);
            fragment.pendingRun = false;
        } else {
            // pendingRun stays set here, so applyStatusBarColor shows the award when the page
            // comes back.
            fragment.startRunButton.setClickable(true);
        }
    }
}
