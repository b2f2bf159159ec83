package com.ralrobex.lib_common.util;

import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.PreferenceFlags;

/**
 * Which app variant this build is. The variant is the app type (AppConstants.ItemKeys.appType,
 * the pinyin name that WebUrls keys its link tables with); the "channel" checks below test it.
 */
public class ChannelCheckUtil {

    /**
     * App spelling, sent as "app_spell".
     */
    public static String getPrimaryKey() {
        return AppConstants.ItemKeys.appType;
    }

    /**
     * App id, sent as "app_id".
     */
    public static String getSecondaryKey() {
        return AppConstants.APP_ID;
    }

    public static boolean isReviewMode() {
        // The mode comes from PreferenceFlags; this class stores nothing of its own.
        return PreferenceFlags.isReviewGlobal();
    }

    public static boolean isWifiChannel() {
        // This is a substring test, so every app type containing "wifi" matches, including
        // "wifihaoguanjia".
        return AppConstants.ItemKeys.appType.contains("wifi");
    }

    /**
     * The tag (AppConstants.TagHolder.tagValue) marks a WiFi build.
     */
    public static boolean isWifiTag() {
        // It tests the tag, not the app type, so the result can differ from isWifiChannel.
        return AppConstants.TagHolder.tagValue.contains("wifi");
    }

    public static boolean isWifihaoguanjiaChannel() {
        // This is an exact, case-sensitive match, unlike the contains checks.
        return "wifihaoguanjia".equals(AppConstants.ItemKeys.appType);
    }

    public static boolean isQuanminChannel() {
        return "quanminlaizoulu".equals(AppConstants.ItemKeys.appType);
    }

    public static boolean isJialiOrJinli() {
        String appType = AppConstants.ItemKeys.appType;
        return "jialiyoukuang".equals(appType) || "jinlibubusheng".equals(appType);
    }

    public static boolean isBubuChannel() {
        // Any app type containing "bubu" matches, for example "jinlibubusheng".
        return AppConstants.ItemKeys.appType.contains("bubu");
    }

    public static boolean isTipsChannel() {
        return AppConstants.ItemKeys.appType.contains("tips");
    }
}
