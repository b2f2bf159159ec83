package com.ralrobex.lib_common.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean allNotEmpty(Collection<?>... collections) {
        // With no collections passed, the result is true.
        for (Collection<?> collection : collections) {
            if (isEmpty(collection)) {
                return false;
            }
        }
        return true;
    }

    public static boolean allNotNull(Object... objects) {
        // With no objects passed, the result is true.
        for (Object object : objects) {
            if (object == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both present and of equal size.
     */
    public static boolean isSameSize(Collection<?> a, Collection<?> b) {
        return a != null && b != null && a.size() == b.size();
    }

    /**
     * A notification can be shown when there is one to show and the user has not turned this
     * app's notifications off.
     */
    public static boolean canShowNotification(Context context, Object notification) {
        // Only the app-wide notification switch is checked, not per-channel settings.
        return notification != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
