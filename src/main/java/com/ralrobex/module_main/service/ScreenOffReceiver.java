package com.ralrobex.module_main.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On screen off, rebuilds the ongoing notification from the service's last bean, so it is fresh
 * on the lock screen.
 */
class ScreenOffReceiver extends BroadcastReceiver {
    final NotificationService service;

    ScreenOffReceiver(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // The bean is read when the broadcast arrives, so the one current at screen off is
            // used.
            service.handleNotification(service.notification);
        }
    }
}
