/*
 * Holds the string paths that Router and ProviderLocator hand to ARouter to find activities,
 * fragments and service providers. A path resolves only if it matches, character for character,
 * the path a target class registers. Renaming a value here without changing its registration makes
 * lookups fail: createIntent returns null and service getters return null. ARouter groups routes
 * by the first path segment, for example main for SPLASH_ACTIVITY, MAIN_ACTIVITY, MAIN_SERVICE and
 * GUIDE_PROVIDER.
 */
package com.ralrobex.lib_common.report;

/**
 * RouterPaths
 */

public class RouterPaths {

    //登陆
    public static final String LOGIN_ACTIVITY = "/user/login_activity";

    //转盘
    public static final String TURNTABLE_ACTIVITY = "/turntable/activity_turntable";

    //设置
    public static final String SETTING_ACTIVITY = "/base/setting_activity";

    //提现
    public static final String WITHDRAW_ACTIVITY = "/wallet/activity_withdraw";

    //免费购
    public static final String FREE_PURCHASE_ACTIVITY = "/tbks/activity_free_purchase";

    /**
     * Opened by Router.openFullProgressDialog, which adds a sceneId extra to the return url.
     */
    public static final String FULL_PROGRESS_DIALOG = "/wallet/dialog_activity_full_progress";

    /**
     * Opened by Router.openOnlyFullActivity, with the same sceneId extra as FULL_PROGRESS_DIALOG
     * but in the main group.
     */
    public static final String ONLY_FULL_ACTIVITY = "/main/activity_only_full";

    //wifi测试
    public static final String WIFI_TEST_ACTIVITY = "/wifi/activity_wifi_test";

    public static final String WIFI_ENHANCE_ACTIVITY = "/wifi/activity_wifi_enhance";

    public static final String WIFI_WALLPAPER_GUIDE_ACTIVITY = "/wifi/activity_wifi_wallpaper_guide";

    //wifi状态弹窗
    public static final String WIFI_STATUS_DIALOG = "/wifi/dialog_activity_wifi_status";

    /**
     * Shared by openSplash, openSplashNewTask and createSplashIntent, which differ only in flags
     * and extras.
     */
    public static final String SPLASH_ACTIVITY = "/main/splash_activity";

    /**
     * Opened by openHotRestartSplash with just the return url.
     */
    public static final String HOT_RESTART_SPLASH_ACTIVITY = "/main/hot_restart_splash_activity";

    /**
     * Router opens this through openMainForNewDevice, clearing the task.
     */
    public static final String MAIN_ACTIVITY = "/main/main_activity";

    public static final String ORDER_LIST_ACTIVITY = "/tbks/activity_order_list";

    public static final String USER_INFO_ACTIVITY = "/user/user_info";

    /**
     * Target of openWebView, openWebViewForResult and createWebViewIntent.
     */
    public static final String WEBVIEW_ACTIVITY = "/base/webview_activity";

    public static final String CHOOSE_GENDER_ACTIVITY = "/tbks/activity_choose_gender";

    public static final String GOODS_SEARCH_ACTIVITY = "/tbks/activity_goods_search";

    public static final String NAVIGATION_ACTIVITY = "/tbks/activity_navigation";

    public static final String GOODS_SEARCH_RESULT_ACTIVITY = "/tbks/activity_goods_search_result";

    public static final String GOODS_DETAIL_ACTIVITY = "/tbks/activity_goods_detail";

    public static final String QUERY_ORDER_ACTIVITY = "/tbks/activity_query_order";

    /**
     * Lives in the tbks group with the goods, order and navigation pages.
     */
    public static final String FREE_PURCHASE_ITEM_FRAGMENT = "/tbks/fragment_free_purchase_item";

    public static final String VERIFY_CODE_ACTIVITY = "/user/verify_code_activity";

    public static final String WIFI_FRAGMENT2 = "/wifi/fragment_wifi2";

    public static final String WIFI_FRAGMENT = "/wifi/fragment_wifi";

    /**
     * Provider path read by ProviderLocator.getStepProvider; the step group also holds the walk
     * fragments and WELFARE_CENTER_ACTIVITY.
     */
    public static final String STEP_PROVIDER = "/step/step_provider";

    /**
     * Read by getJPushProvider; separate from UM_SERVICE and GETUI_PROVIDER.
     */
    public static final String JIGUANG_PUSH_PROVIDER = "/jiguang/jpush_provider";

    public static final String CALENDAR_PROVIDER = "/calendar/calendar_provider";

    public static final String WALLET_PROVIDER = "/wallet/wallet_provider";

    /**
     * Provider path for getWifiProvider; the wifi group also holds the wifi activities, dialog and
     * fragments.
     */
    public static final String WIFI_PROVIDER = "/wifi/wifi_provider";

    /**
     * Read by getTtsProvider; the value has only the two segments ARouter needs at least.
     */
    public static final String TTS_PROVIDER = "/tts/provider";

    /**
     * Built into a fragment by createWelfareFragment, while WELFARE_ACTIVITY is opened by
     * openWelfare with inTab false.
     */
    public static final String WELFARE_FRAGMENT = "/welfare/fragment_welfare";

    public static final String WELFARE_ACTIVITY = "/welfare/activity_welfare";

    public static final String TURNTABLE_FRAGMENT = "/turntable/fragment_turntable";

    /**
     * Picked by openScratchCard whenever isNewUi is anything but "1".
     */
    public static final String SCRATCH_CARD2 = "/welfare/scratch_card2";

    /**
     * 旧版刮刮卡
     */
    @Deprecated
    public static final String SCRATCH_CARD = "/welfare/scratch_card";

    /**
     * Picked by openScratchCard when isNewUi is exactly "1".
     */
    public static final String SCRATCH_CARD3 = "/welfare/scratch_card3";

    /**
     * 旧版刮刮卡引导页
     */
    @Deprecated
    public static final String GUIDE_SCRATCH_ACTIVITY = "/welfare/guide_scratch_activity";

    /**
     * Guide counterpart of SCRATCH_CARD2, chosen by openGuideScratch with the same "1" test.
     */
    public static final String GUIDE_SCRATCH_ACTIVITY2 = "/welfare/guide_scratch_activity2";

    public static final String GUIDE_SCRATCH_ACTIVITY3 = "/welfare/guide_scratch_activity3";

    /**
     * Belongs to the step group, not welfare, so it loads with the step routes.
     */
    public static final String WELFARE_CENTER_ACTIVITY = "/step/activity_welfare_center";

    public static final String WALK_FRAGMENT = "/step/fragment_walk";

    public static final String WALK_FRAGMENT2 = "/step/fragment_walk2";

    /**
     * ProviderLocator.getOaidProvider resolves this path.
     */
    public static final String OAID_PROVIDER="/oaid/provider";

    public static final String CONST_PROVIDER = "/const/provider";

    /**
     * Read by ProviderLocator.getTbkProvider, in the tbks group shared with the goods and order
     * pages.
     */
    public static final String TBKS_PROVIDER = "/tbks/provider";

    public static final String GETUI_PROVIDER = "/getui/getui_provider";

    public static final String WALLET_MINE_FRAGMENT = "/wallet/fragment_mine";

    public static final String REVIEW_WALLET_MINE_FRAGMENT = "/wallet/fragment_review_mine";

    public static final String REVIEW_WALLET_MINE2_FRAGMENT = "/wallet/fragment_review_mine2";

    public static final String KS_VIDEO_FRAGMENT = "/common_ad/fragment_ks_video";

    public static final String BD_FLOW_FRAGMENT = "/common_ad/fragment_bd_flow";

    /**
     * Provider path for getCommonAdProvider, in the same common_ad group as the two ad fragments
     * above.
     */
    public static final String COMMON_AD_PROVIDER = "/common_ad/provider";

    public static final String REVIEW_WIFI_FRAGMENT = "/wifi/fragment_review_wifi";

    public static final String REVIEW_WIFI_NEW_FRAGMENT = "/wifi/fragment_review_wifi_new";

    public static final String REVIEW_WIFI_TEST_FRAGMENT = "/wifi/fragment_review_wifi_test";

    public static final String REVIEW_TRAFFIC_FRAGMENT = "/wifi/fragment_review_traffic";

    /**
     * The lock_draw group holds this and the next three fragment paths.
     */
    public static final String REVIEW_TOSS_COIN_FRAGMENT = "/lock_draw/fragment_review_toss_coin";

    public static final String REVIEW_TURNTABLE_FRAGMENT = "/lock_draw/fragment_review_turntable";

    public static final String REVIEW_FOOD_FRAGMENT = "/lock_draw/fragment_review_food";

    public static final String LUCK_DRAW_FRAGMENT = "/lock_draw/fragment_luck_draw";

    public static final String REVIEW_WALK_FRAGMENT = "/step/fragment_review_walk";

    public static final String REVIEW_WEIGHT_RECORD_FRAGMENT = "/step/fragment_review_weight_record";

    public static final String REVIEW_WALK_RECORD_FRAGMENT = "/step/fragment_review_walk_record";

    public static final String REVIEW_HEALTHY_FRAGMENT = "/step/fragment_review_healthy";

    public static final String REVIEW_MEDITATION_FRAGMENT = "/step/fragment_review_meditation";

    public static final String REVIEW_PUNCH_IN_FRAGMENT = "/step/fragment_review_punch_in";

    public static final String REVIEW_WALK_RANK = "/step/fragment_review_walk_rank";

    public static final String REVIEW_WALK_GOAL_FRAGMENT = "/step/fragment_review_walk_goal";

    public static final String REVIEW_WALK_GOAL2_FRAGMENT = "/step/fragment_review_walk_goal2";

    public static final String STEP_REVIEW_WALK_GOAL3 = "/step/fragment_review_walk_goal3";

    public static final String STEP_REVIEW_STEP_RECORD = "/step/fragment_review_step_record";

    /**
     * Service path in a signed group of its own.
     */
    public static final String SIGNED_SERVICE = "/signed/signed_service";

    /**
     * 登陆信息服务模块
     */
    public static final String LOGIN_INFO_SERVICE = "/login/logininfoservice";

    /**
     * 公共
     */
    public static final String BASE_SERVICE = "/base/baseservice";
    /**
     * 主壳子
     */
    public static final String MAIN_SERVICE = "/main/main_service";

    /**
     * 主壳子 锁屏
     */
    public static final String MAIN_LOCK_SERVICE = "/main/main_lock_service";

    /**
     * 主壳子 新手引导
     */
    public static final String GUIDE_PROVIDER = "/main/guide_provider";

    /**
     * 推送
     */
    public static final String UM_SERVICE = "/um/umservice";

    /**
     * 日志上报
     */
    public static final String REPORT_SERVICE = "/report/reportservice";

    /**
     * 日志上报
     */
    public static final String STAT_SERVICE = "/stat/statservice";

    /**
     * 用户信息
     */
    public static final String USER_SERVICE = "/user/user_service";

    /**
     * Each of these two service paths sits in a group of its own.
     */
    public static final String GAME_SERVICE = "/game/game_service";

    public static final String NEWS_SERVICE = "/news/news_service";

    /**
     * 三方登陆
     */
    public static final String THIRD_LOGIN_SERVICE = "/user/third_login_service";

}
