/*
 * Checks permissions with ContextCompat and requests them with ActivityCompat. The host forwards
 * its results to onRequestPermissionsResult or to handleResult, which is the same call. The code
 * splits the permissions into granted and denied lists and reports only the lists that are not
 * empty.
 */
package com.ralrobex.lib_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests. Results come back through the activity's or fragment's
 * onRequestPermissionsResult, which passes them on here; a receiver that implements
 * PermissionCallbacks then hears which permissions were granted and which denied.
 */
public class EasyPermission {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when every listed permission is granted, so an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer arrives later in the host's onRequestPermissionsResult, with the same
     * requestCode.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a matching entry in grantResults counts as denied. This covers
            // the empty result array the system delivers when the request is interrupted.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The lists are built first, but a receiver that does not implement PermissionCallbacks
        // hears nothing.
        if (!(receiver instanceof PermissionCallbacks)) {
            return;
        }
        PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
        // Granted permissions are reported before denied ones. An empty list is never sent, so
        // when everything is granted only onPermissionsGranted runs.
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }

    public static void handleResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        onRequestPermissionsResult(requestCode, permissions, grantResults, receiver);
    }
}
