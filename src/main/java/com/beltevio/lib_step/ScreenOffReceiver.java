package com.beltevio.lib_step;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On screen off, posts the step notification again with the service's current steps and
 * lock-screen guide list, so it is fresh on the lock screen.
 */
class ScreenOffReceiver extends BroadcastReceiver {

    final StepService service;

    ScreenOffReceiver(StepService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than screen off is ignored, so the notification is reposted only when
        // the screen goes dark.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            service.notifyStepChanged(service.steps[0]);
        }
    }
}
