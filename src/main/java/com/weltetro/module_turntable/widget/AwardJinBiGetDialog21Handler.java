package com.weltetro.module_turntable.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Message 100, sent by tv_close1 (the close shown once the ad loaded): closes the dialog as its
 * close button does.
 */
class AwardJinBiGetDialog21Handler extends Handler {
    final AwardJinBiGetDialog21 dialog;

    AwardJinBiGetDialog21Handler(AwardJinBiGetDialog21 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what is ignored. The dialog is dismissed before the callback runs.
        if (msg.what == 100) {
            dialog.dismiss();
            if (dialog.closeListener != null) {
                // Passes false, where AwardJinBiGetDialog22Handler passes true for the same close.
                dialog.closeListener.onClose(false);
            }
        }
    }
}
