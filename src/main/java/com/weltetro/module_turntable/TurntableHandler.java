/*
 * Shakes a milestone button from a Handler message: what 1, 2 or 3 picks the first, second or
 * third box button on the fragment, and any other value does nothing. The opened flags are read
 * when the message is handled, not when it is posted.
 */
package com.weltetro.module_turntable;

import android.os.Handler;
import android.os.Message;

/**
 * Message what 1..3: milestone box 1..3 is reached; it shakes while it is not claimed yet.
 */
class TurntableHandler extends Handler {
    final TurntableFragment fragment;

    TurntableHandler(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A box already claimed stays still, so a late message after the claim has no
                // visible effect.
                if (!fragment.firstBoxOpened) {
                    fragment.shakeView(fragment.rate1Button);
                }
                break;
            case 2:
                if (!fragment.secondBoxOpened) {
                    fragment.shakeView(fragment.rate2Button);
                }
                break;
            case 3:
                if (!fragment.thirdBoxOpened) {
                    fragment.shakeView(fragment.rate3Button);
                }
                break;
        }
    }
}
