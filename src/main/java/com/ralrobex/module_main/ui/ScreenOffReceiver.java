package com.ralrobex.module_main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrobex.lib_common.util.Logger;

/**
 * Screen-off receiver registered by MainActivity for its lifetime. Nothing in the home screen
 * acts on screen off, so it only logs the event.
 */
class ScreenOffReceiver extends BroadcastReceiver {
    /**
     * The receiver holds the activity, so it has to be unregistered when the activity is
     * destroyed, or the activity cannot be collected.
     */
    final MainActivity activity;

    ScreenOffReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Logger.log(" ==== MainActivity screen off");
        }
    }
}
