// Stand-in for the Umeng share SDK (not served by any registry): only the members this project calls.
// It answers as a device with WeChat signed in to one account, derived from the app's device id (a
// test's setInstalled(false) makes it a device without WeChat, where every platform request fails).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ralrobex.lib_common.device.ChannelUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private static boolean installed = true;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Empty here; Umeng passes the result to the auth listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** For tests: whether the platform's app is on the device. */
    public static void setInstalled(boolean value) {
        installed = value;
    }

    /**
     * Calls back on the main thread as the SDK does: onStart, then onComplete with the device's
     * account (the keys the app reads), or onError when the platform's app is not installed.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(media);
            if (!installed) {
                listener.onError(media, ACTION_GET_PROFILE, new Throwable(media + " is not installed"));
                return;
            }
            Map<String, String> account = new HashMap<>();
            account.put("uid", "wx-" + ChannelUtil.getUuid());
            account.put("accessToken", "token-" + ChannelUtil.getUuid());
            account.put("name", "WeChat user");
            account.put("iconurl", "");
            account.put("gender", "男");
            listener.onComplete(media, ACTION_GET_PROFILE, account);
        });
    }

    /**
     * Ignores activity and media, unlike Umeng, which checks the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return installed;
    }
}
