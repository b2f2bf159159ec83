// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.core.api;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ATSDK {

    private static String channel;
    private static boolean networkLogDebug;
    private static List<String> deniedDeviceInfo = Collections.emptyList();
    private static Context context;
    private static String appId;
    private static String appKey;

    public static void setChannel(String channel) {
        ATSDK.channel = channel;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void deniedUploadDeviceInfo(String... keys) {
        deniedDeviceInfo = Arrays.asList(keys);
    }

    /**
     * This stub only stores the arguments; no initialisation happens.
     */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.context = context;
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }
}
