/*
 * Dismisses AwardBoxStepDialog0 on click, then reports the click through the dialog's report
 * service with a report built from this listener.
 */
package com.weltetro.module_turntable.widget;

import android.view.View;

class AwardBoxStepClickListener implements View.OnClickListener {
    final AwardBoxStepDialog0 dialog;

    AwardBoxStepClickListener(AwardBoxStepDialog0 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.reportService.reportClick(new AwardBoxStepClickReport(this));
    }
}
