// Stand-in for the GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private static Context context;
    private static String appId;

    /**
     * This only stores its arguments, whereas the GDT SDK initializes itself here.
     */
    public static void init(Context context, String appId) {
        GDTAdSdk.context = context;
        GDTAdSdk.appId = appId;
    }
}
