package com.weltetro.module_turntable;

import android.widget.CompoundButton;

/**
 * Only reports switch changes; auto-spin itself is read from the switch when an ad finishes.
 */
class AutoSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TurntableFragment this0;
    AutoSwitchListener(TurntableFragment this0) {
        this.this0 = this0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this0.reportService.reportClick(new AutoSwitchReport(this, isChecked));
    }
}
