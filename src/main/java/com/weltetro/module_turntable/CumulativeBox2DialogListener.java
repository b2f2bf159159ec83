package com.weltetro.module_turntable;

import com.weltetro.module_turntable.widget.DialogCloseListener;

/**
 * Close of milestone box 2's video dialog: true (video watched) claims the box.
 */
class CumulativeBox2DialogListener implements DialogCloseListener {
    final TurntableFragment fragment;

    CumulativeBox2DialogListener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose(boolean b) {
        if (b) {
            // The stage is fixed to box 2. A false close sends no claim request.
            fragment.presenter.getCumulative(2);
        }
    }
}
