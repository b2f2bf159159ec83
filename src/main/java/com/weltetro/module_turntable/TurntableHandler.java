package com.weltetro.module_turntable;

import android.os.Handler;
import android.os.Message;

/**
 * Message what 1..3: milestone box 1..3 is reached; it shakes while it is not claimed yet.
 */
class TurntableHandler extends Handler {
    final TurntableFragment this0;

    TurntableHandler(TurntableFragment this0) {
        this.this0 = this0;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (!this0.firstBoxOpened) {
                    this0.shakeView(this0.rate1Button);
                }
                break;
            case 2:
                if (!this0.secondBoxOpened) {
                    this0.shakeView(this0.rate2Button);
                }
                break;
            case 3:
                if (!this0.thirdBoxOpened) {
                    this0.shakeView(this0.rate3Button);
                }
                break;
        }
    }
}
