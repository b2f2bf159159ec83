package com.ralrobex.lib_um.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Asks the share SDK whether a platform's app is installed.
 */
public class ShareAppChecker {

    public static boolean isAppInstalled(Context context, SHARE_MEDIA media) {
        // The context must be an Activity; any other Context throws ClassCastException at this
        // cast.
        return UMShareAPI.get(context).isInstall((Activity) context, media);
    }
}
