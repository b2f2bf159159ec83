// Stand-in for the sntech SDK (not served by any registry): only the members this project calls.
package com.sntech.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.sntech.ads.callback.RiskUserCallback;
import com.sntech.event.SNEvent;

import java.util.UUID;

/**
 * Records what it is told and sends nothing. The risk check answers "not risky" on the main
 * thread; a placement id is answered with the number it was asked for, and none ("") for 0, the
 * number of a missing or unreadable code id.
 */
public class SNADS {

    private static Context context;
    private static String userId;
    private static String key;
    private static String deviceId;

    public static void initSDK(Context context, String userId, String key) {
        SNADS.context = context;
        SNADS.userId = userId;
        SNADS.key = key;
    }

    public static synchronized String did() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    public static void setUserId(String userId) {
        SNADS.userId = userId;
    }

    public static void isRiskUser(RiskUserCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.callback(false));
    }

    public static void onUserEvent(SNEvent.UserEvent event) {
    }

    public static void clickAd(String platform, String adId) {
    }

    public static void showAd(View container, String platform, String adId, double ecpm) {
    }

    public static void onTopOnAdShow(SNEvent.AdType adType, ATAdInfo atAdInfo) {
    }

    public static String getSplashPlacementId(int id) {
        return placement(id);
    }

    public static String getNativePlacementId(int id) {
        return placement(id);
    }

    public static String getInterstitialPlacementId(int id) {
        return placement(id);
    }

    public static String getRewardVideoPlacementId(int id) {
        return placement(id);
    }

    private static String placement(int id) {
        return id == 0 ? "" : String.valueOf(id);
    }
}
