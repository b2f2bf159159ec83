/*
 * Holds process-wide values as static fields, grouped into nested classes. The final fields are
 * compile-time string keys for pages, ad platforms and ad slot types, which are matched by exact
 * value. The rest are plain mutable statics with no locking, shared by every class that uses them,
 * so whatever one caller assigns is what every later reader sees. Most start as an empty string,
 * but a few have no initializer and start as null or zero.
 */
package com.ralrobex.lib_common;

public class AppConstants {

    /**
     * Shared mutable tag that starts empty.
     */
    public static String sourceTag = "";

    /**
     * accessToken has no initializer, so it reads as null, not empty, until something assigns it;
     * callers must handle null.
     */
    public static class SessionHolder {
        public static String accessToken;
    }


    /**
     * A plain int starting at 0; the ++ operator on it is not atomic.
     */
    public static int sessionCount = 0;

    /**
     * Twenty-one mutable string settings, all starting empty; the last four have their own names
     * instead of numbers.
     */
    public static class ConfigValues {
        public static String configValue1 = "";
        public static String configValue2 = "";
        public static String configValue3 = "";
        public static String configValue4 = "";
        public static String configValue5 = "";
        public static String configValue6 = "";
        public static String configValue7 = "";
        public static String configValue8 = "";
        public static String configValue9 = "";
        public static String configValue10 = "";
        public static String configValue11 = "";
        public static String configValue12 = "";
        public static String configValue13 = "";
        public static String configValue14 = "";
        public static String configValue15 = "";
        public static String configValue16 = "";
        public static String configValue17 = "";
        public static String umengAppKey = "";
        public static String umengMessageSecret = "";
        public static String weixinAppId = "";
        public static String weixinAppSecret = "";
    }

    /**
     * A name and a value held as two separate statics, so there is only one pair per process, and
     * assigning one field leaves the other unchanged.
     */
    public static class KeyPair {
        public static String keyName = "";
        public static String keyValue = "";
    }

    /**
     * Same shape as KeyPair: two independent statics that form a single process-wide pair.
     */
    public static class ValuePair {
        public static String firstValue = "";
        public static String secondValue = "";
    }


    /**
     * Static final String constants are inlined into the classes that use them at compile time, so
     * changing a value here means rebuilding those classes. Letter case differs between entries,
     * for example "review_walk" and "REVIEW_FOOD", so matches must use the exact text.
     */
    public static class PageKeys {
        public static final String REVIEW_WALK_GOAL_PAGE = "review_walk_goal";
        public static final String REVIEW_WALK_GOAL2_PAGE = "review_walk_goal2";
        public static final String REVIEW_WALK_GOAL3_PAGE = "review_walk_goal3";
        public static final String REVIEW_FOOD_PAGE = "REVIEW_FOOD";
        public static final String REVIEW_TOSS_COIN_PAGE = "REVIEW_TOSS_COIN";
        public static final String REVIEW_TURNTABLE_PAGE = "REVIEW_TURNTABLE";
        public static final String INDEX_PAGE = "index";
        public static final String TBK_PAGE = "tbk";
        public static final String WALK_PAGE = "walk";
        public static final String NEW_WALK_PAGE = "new_walk";
        public static final String HUNDRED_WHEEL_PAGE = "hundred_wheel";
        public static final String MINE_PAGE = "mine";
        public static final String IDIOM_PAGE = "idiom";
        public static final String WIFI_MAIN_PAGE = "wifi_main";
        public static final String NEW_WIFI_PAGE = "new_wifi";
        public static final String BD_FLOW_PAGE = "bd_flow";
        public static final String KS_VIDEO_PAGE = "ks_video";
        public static final String LUCK_DRAW_PAGE = "luck_draw";
        public static final String REVIEW_WALK_PAGE = "review_walk";
        public static final String REVIEW_WALK_RECORD_PAGE = "review_walk_record";
        public static final String REVIEW_STEP_RECORD_PAGE = "review_step_record";
        public static final String REVIEW_WEIGHT_RECORD_PAGE = "review_weight_record";
        public static final String REVIEW_MINE_PAGE = "review_mine";
        public static final String REVIEW_MINE2_PAGE = "review_mine2";
        public static final String REVIEW_PUNCH_IN_PAGE = "review_punch_in";
        public static final String REVIEW_HEALTHY_PAGE = "review_healthy";
        public static final String REVIEW_MEDITATION_PAGE = "review_meditation";
        public static final String REVIEW_WALK_RANK_PAGE = "review_walk_rank";
        public static final String REVIEW_WIFI_PAGE = "review_wifi";
        public static final String REVIEW_WIFI_NEW_PAGE = "review_wifi_new";
        public static final String REVIEW_TRAFFIC_PAGE = "review_traffic";
        public static final String REVIEW_WIFI_TEST_PAGE = "review_wifi_test";
    }

    /**
     * preferenceKey starts as null, not empty.
     */
    public static class ShareKeyHolder {
        public static String preferenceKey;
    }

    public static class TagHolder {
        public static String tagValue = "";
    }


    public static class TextHolder {
        public static String textValue = "";
    }

    /**
     * Short codes that name ad platforms; AdSlotType below names the kinds of slot, and both are
     * matched as exact strings.
     */
    public static class AdPlatform {
        public static final String PLATFORM_TT = "tt";
        public static final String PLATFORM_GDT = "gdt";
        public static final String PLATFORM_SH = "sh";
        public static final String PLATFORM_KS = "ks";
        public static final String PLATFORM_SELF = "self";
        public static final String PLATFORM_TOPON = "topon";
        public static final String PLATFORM_GROMORE = "gromore";
        public static class AdSlotType {
            public static final String SLOT_BANNER = "banner";
            public static final String SLOT_SPLASH = "splash";
            public static final String SLOT_VIDEO = "video";
            public static final String SLOT_FULL = "full";
            public static final String SLOT_PIC = "pic";
            public static final String SLOT_FLOW = "flow";
            public static final String SLOT_PIC_FULL = "pic_full";
            public static final String SLOT_FLOW_NEWCOMER = "flow_newcomer";
            public static final String SLOT_FLOW_DETAIN = "flow_detain";
            public static final String SLOT_FLOW_DIALOG = "flow_dialog";
            public static final String SLOT_FLOW_LOCK_SCREEN = "flow_lock_screen";
            public static final String SLOT_FLOW_MINE = "flow_mine";
            public static final String SLOT_FLOW_TURNTABLE = "flow_turntable";
            public static final String SLOT_PIC_FULL_SCREEN = "pic_full_screen";
            public static final String SLOT_PIC_HALF_SCREEN = "pic_half_screen";
            public static final String SLOT_PIC_RED_ENVELOPE = "pic_red_envelope";
        }
    }

    /**
     * A token and the time it was cached, which start as null and 0; they are separate fields, so
     * a writer must update both to keep them consistent.
     */
    public static class TimedToken {
        public static String cachedToken;
        public static long cachedTime;

    }

    public static String deviceId = "";

    /**
     * Despite its constant-style name, this field is not final and can be reassigned.
     */
    public static String APP_ID = "";

    public static class OauthConfig {
        public static String clientId = "";
        public static String redirectUri = "";
        public static String authCode = "";
        /**
         * A format string with two %s placeholders, filled in order with the client id and then
         * the redirect uri.
         */
        public static final String OAUTH_URL =
                "https://oauth.m.taobao.com/authorize?response_type=code&client_id=%s&redirect_uri=%s&state=1212";
    }

    /**
     * Fourteen mutable strings, some numbered and some named for base URLs, app type, channel and
     * a feedback product id; all start empty.
     */
    public static class ItemKeys {
        public static String itemValue1 = "";
        public static String itemValue2 = "";
        public static String itemValue3 = "";
        public static String apiBaseUrl = "";
        public static String reportBaseUrl = "";
        public static String itemValue6 = "";
        public static String itemValue7 = "";
        public static String itemValue8 = "";
        public static String itemValue9 = "";
        public static String itemValue10 = "";
        public static String appType = "";
        public static String h5BaseUrl = "";
        public static String channel = "";
        public static String feedbackProductId = "";
    }

    /**
     * Separate from SessionHolder.accessToken and TimedToken.cachedToken; nothing in this class
     * ties the three together.
     */
    public static String userToken = "";

}
