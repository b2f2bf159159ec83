/*
 * Process-wide mutable state shared through static fields: refresh count and time, scene ids, ad
 * info, a floating-screen config, launch and ad flags, and hidden-module settings. No access is
 * synchronized, so every thread reads and writes the same values. The hidden-module setting is
 * private and is reached through its getter and setter.
 */
package com.ralrobex.beltevio_api;

import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.UpdateBean;

public class AppGlobals {
    public static int refreshCount = 0;
    public static long lastRefreshTime = 0;
    public static final int CACHE_SECONDS = 60;
    public static String sceneIdStart;

    public static String sceneIdStart1;

    public static String sceneIdStart2;

    private static UpdateBean.HideModules hideModules;

    public static AdInfo adInfo;

    public static CommonLoadBean.ScreenFloat screenFloat;

    public static boolean isAdShown = false;

    public static boolean isFirstLaunch = false;

    public static boolean isDebugMode = AppBuildConfig.DEBUG;

    public static UpdateBean.HideModules getHideModules() {
        // When nothing has been set, each call builds a fresh default object and does not store
        // it, so edits to that object are lost; store one with setHideModules to keep changes.
        return hideModules == null ? new UpdateBean.HideModules() : hideModules;
    }

    public static void setHideModules(UpdateBean.HideModules hideModules) {
        AppGlobals.hideModules = hideModules;
    }
}
