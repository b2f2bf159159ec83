// Stand-in for the Umeng share SDK (not served by any registry): only the members this project calls.
// Platform keys are accepted and not kept.
package com.umeng.socialize;

public class PlatformConfig {

    /**
     * The keys are dropped here; Umeng keeps them for WeChat login.
     */
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
