// Stand-in for the Umeng share SDK (not served by any registry): only the members this project calls.
// It answers as a device without WeChat: nothing is installed and every platform request fails.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Calls back on the main thread as the SDK does: onStart, then onError because the platform's
     * app is not installed.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(media);
            listener.onError(media, ACTION_GET_PROFILE, new Throwable(media + " is not installed"));
        });
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }
}
