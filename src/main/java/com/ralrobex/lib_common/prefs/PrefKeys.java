/*
 * Holds only string constants that callers share as key names, so every caller uses the same
 * spelling. Most values start with "sp_", but many do not, and one is upper case. A key's text
 * therefore cannot be derived from its field name and must be used exactly as written. Any saved
 * entry is found by the text, not the field name, so editing a value separates it from entries
 * saved under the old text, while renaming a field does not.
 */
package com.ralrobex.lib_common.prefs;

public class PrefKeys {
    /**
     * The permission keys all start with "sp_permissions_", and "denied" and "requested" are
     * separate keys.
     */
    public static final String permissionsDeniedStorage = "sp_permissions_denied_storage";
    public static final String permissionsDeniedGps = "sp_permissions_denied_gps";
    public static final String permissionsDeniedImei = "sp_permissions_denied_imei";
    public static final String permissionsRequestedActivityRecognition = "sp_permissions_requested_activity_recognition";
    public static final String firstInstallTime = "sp_first_install_time";
    public static final String firstInstallTimeForAutoOpen = "sp_first_install_time_for_auto_open";
    public static final String openedTbk = "sp_opened_tbk";
    public static final String openedHome = "sp_opened_home";
    public static final String homeDefaultTab = "sp_home_default_tab";
    /**
     * Four separate keys, one per dimension in the field name, rather than one key with a variable
     * suffix.
     */
    public static final String usageStatsLastReportDimensionDay = "sp_usage_stats_last_report_dimension_day";
    public static final String usageStatsLastReportDimensionWeek = "sp_usage_stats_last_report_dimension_week";
    public static final String usageStatsLastReportDimensionMonth = "sp_usage_stats_last_report_dimension_month";
    public static final String usageStatsLastReportDimensionYear = "sp_usage_stats_last_report_dimension_year";
    public static final String shakeSwitch = "sp_shake_switch";
    public static final String autoWifiEnhanceType = "sp_auto_wifi_enhance_type";
    public static final String autoWifiEnhanceDate = "sp_auto_wifi_enhance_date";
    public static final String autoWifiEnhanceTime = "sp_auto_wifi_enhance_time";
    public static final String autoWifiEnhanceIntervalTime = "sp_auto_wifi_enhance_interval_time";
    /**
     * These configuration keys share the "sp_config_" start.
     */
    public static final String gdtSdkKey = "sp_config_gdt_sdk_key";
    public static final String pushMiId = "sp_config_push_mi_id";
    public static final String pushMiKey = "sp_config_push_mi_key";
    public static final String pushMeizuId = "sp_config_push_meizu_id";
    public static final String pushMeizuKey = "sp_config_push_meizu_key";
    public static final String pushOppoId = "sp_config_push_oppo_id";
    public static final String pushOppoKey = "sp_config_push_oppo_key";
    public static final String isReviewGlobal = "sp_is_review_global";
    public static final String qjNewcomer = "sp_qj_newcomer";
    public static final String cardLogin = "sp_card_login";
    public static final String callbackSource = "sp_callback_source";
    public static final String callbackSourceAd = "sp_callback_source_ad";
    public static final String h5KeyFields = "sp_h5_key_fields";
    public static final String walkGuideDisplayed = "sp_walk_guide_displayed";
    public static final String saveMoneyUrl = "sp_save_money_url";
    public static final String hasOut = "sp_has_out";
    public static final String hasWalk = "sp_has_walk";
    public static final String hasTurntable = "sp_has_turntable";
    public static final String hasIdiom = "sp_has_idiom";
    public static final String hasWallpaper = "sp_has_wallpaper";
    public static final String hasScratchableCard = "sp_has_scratchable_card";
    public static final String pullInstallDate = "sp_pull_install_date";

    public static final String newcomerRewardGuideCompleted = "sp_newcomer_reward_guide_completed";

    public static final String outerId ="sp_outer_id";
    public static final String homeBackVideoCount = "sp_home_back_video_count";
    public static final String lastToStayTime = "sp_last_to_stay_time";


    public static final String mainFullSceneId = "sp_main_full_scene_id";
    public static final String mainFullDelayTime = "sp_main_full_delay_time";


    public static final String scrapStyle = "sp_scrap_style";
    public static final String reviewStepsGoal = "sp_review_steps_goal";
    public static final String reviewAutoStepGoal = "sp_review_auto_step_goal";
    /**
     * Unlike its neighbours, this text is upper case. String comparison is case-sensitive, so the
     * lower-case spelling would name a different key.
     */
    public static final String withdrawGuideDisplayed = "SP_WITHDRAW_GUIDE_DISPLAYED";
    public static final String currentBatchNum = "sp_current_batch_num";
    public static final String coinConvertRate = "sp_coin_convert_rate";
    // 浮标关闭日期相关
    public static final String weatherBuoyCloseDate = "sp_weather_buoy_close_date";
    public static final String weatherBuoyRbCloseDate = "sp_weather_buoy_rb_close_date";
    public static final String welfareBuoyRbCloseDate = "sp_welfare_buoy_rb_close_date";
    public static final String welfareBuoyCloseDate = "sp_welfare_buoy_close_date";
    //通用开关
    public static final String ksVideoTipsSwitch = "sp_ks_video_tips_switch";
    public static final String lastExAdVersion = "sp_last_ex_ad_version";

    public static final String turntableQuestionCheckedId = "sp_turntable_question_checked_id";

    /**
     * 是否同意打开暂停续航功能
     */
    public static final String agreeAutoPlayReClockIn = "sp_agree_auto_play_re_clock_in";

    public static final String hasLock = "sp_has_lock";
    public static final String scratchType = "sp_scratch_type";

    public static final String wifiNewcomerGuide = "sp_wifi_newcomer_guide";
    public static final String luckDrawGuide = "sp_luck_draw_guide";
    /**
     * No "sp_" prefix; the text equals the field name.
     */
    public static final String lastShowWelcomeDialogTime = "lastShowWelcomeDialogTime";
    public static final String lastWifiGeneratedCoin = "sp_last_wifi_generated_coin";
    public static final String mainFunctionGuideDateAndSize = "sp_main_function_guide_date_and_size";
    public static final String wallpaperGuideDate = "sp_wallpaper_guide_date";
    /**
     * From here on, several keys drop the "sp_" prefix, so copy each text exactly instead of
     * following a pattern.
     */
    public static final String authStyle = "auth_style";

    public static final String splashEveryUnlockType = "splash_every_unlock_type";
    public static final String splashEveryUnlockShow = "splash_every_unlock_show";
    public static final String splashHotStart = "sp_splash_hot_start";
    public static final String cancelAccount = "sp_cancel_account";

    public static final String lastClipboard = "last_clipboard";

    /**
     * This group uses camelCase text equal to the field name, not the snake_case style of most
     * keys above.
     */
    public static final String lastListSize = "lastListSize";
    public static final String loginType = "loginType";
    public static final String freeBuyStoreId = "free_buy_store_id";
    public static final String toponSplashConfig = "sp_topon_splash_config";
    public static final String adErrorCodeNoPreload = "sp_ad_error_code_no_preload";
    public static final String mainPermsRequested = "sp_main_perms_requested";
    public static final String authorizedPrivacy = "sp_authorized_privacy";
    public static final String defaultWithdrawMethod = "defaultWithdrawMethod";
    public static final String cardDataRefreshTime = "cardDataRefreshTime";
    public static final String thirdMallUrl = "thirdMallUrl";
    public static final String autoLoadAdEnable = "sp_auto_load_ad_enable";


    /**
     * Snake_case text without the "sp_" prefix.
     */
    public static final String appAlertCount = "app_alert_count";
    public static final String appAutoStartCount = "app_auto_start_count";

    public static final String lockScreenCount = "lock_screen_count";
    public static final String lastLockScreenDate = "last_lock_screen_date";
    public static final String lastLockScreenCdTime = "last_lock_screen_cd_time";
    public static final String splashOutTime = "splash_out_time";
    public static final String splashEveryUnlockSceneId = "splash_every_unlock_scene_id";
    public static final String checkInviteCode = "checkInviteCode";
    public static final String showSplashInterval = "showSplashInterval";
    public static final String firstRegionStatus = "firstRegionStatus";
    public static final String bindTbSuccess = "bind_tb_success";

    public static final String displayedNewcomerTips = "displayed_newcomer_tips";
    public static final String displayedRecommendGameTips = "displayed_recommend_game_tips";
    public static final String displayedInvitationCode = "displayedInvitationCode";
    public static final String displayedImeiTips = "displayed_imei_tips";
    /**
     * Two distinct keys whose texts differ only in the final digit.
     */
    public static final String displayedOverBoot1 = "displayedOverBoot1";
    public static final String displayedOverBoot2 = "displayedOverBoot2";
    /**
     * This one keeps the "sp_" prefix, although the keys around it do not.
     */
    public static final String displayedGuideFreePurchase = "sp_displayed_guide_free_purchase";
    public static final String scratchGuideMoney = "scratch_guide_money";
    public static final String scratchGuideCoin = "scratch_guide_coin";
    /**
     * The last key again uses the "sp_" prefix, so the prefix does not tell you where a key sits
     * in this list.
     */
    public static final String showScratchAdGuideDialog = "sp_show_scratch_ad_guide_dialog";


}
