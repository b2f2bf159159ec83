/*
 * Reports each toggle of the auto-spin switch through the fragment's report service, passing the
 * new checked state.
 */
package com.weltetro.module_turntable;

import android.widget.CompoundButton;

class AutoSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TurntableFragment fragment;
    AutoSwitchListener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.reportService.reportClick(new AutoSwitchReport(this, isChecked));
    }
}
