/*
 * Answers feature and behaviour checks from values read through SpUtils.getSpValue with a null
 * first argument. String flags follow a few patterns: the has* checks are true only for a
 * non-empty value other than "1", and most is* checks are true only for "1". A missing key falls
 * back to the default passed in each call. Some checks also depend on the channel, and
 * getRemainingSeconds writes the install time on its first call.
 */
package com.ralrobex.lib_common;

import android.text.TextUtils;

import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.util.ChannelCheckUtil;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.SpUtils;

public class PreferenceFlags {

    public static boolean hasIdiom() {
        Object value = SpUtils.getSpValue(null,"sp_has_idiom", "");
        // For example, a missing key ("") gives false, "1" gives false and "0" gives true; the
        // stored value must be a String or the cast throws.
        return !TextUtils.isEmpty((String) value) && !"1".equals(value);
    }

    public static boolean hasLock() {
        Object value = SpUtils.getSpValue(null,"sp_has_lock", "");
        return !TextUtils.isEmpty((String) value) && !"1".equals(value);
    }

    public static boolean hasOut() {
        Object value = SpUtils.getSpValue(null,"sp_has_out", "");
        return !TextUtils.isEmpty((String) value) && !"1".equals(value);
    }

    public static boolean hasTurntable() {
        Object value = SpUtils.getSpValue(null,"sp_has_turntable", "");
        return !TextUtils.isEmpty((String) value) && !"1".equals(value);
    }

    public static boolean hasWalk() {
        Object value = SpUtils.getSpValue(null,"sp_has_walk", "");
        return !TextUtils.isEmpty((String) value) && !"1".equals(value);
    }

    public static boolean hasWallpaper() {
        Object value = SpUtils.getSpValue(null,"sp_has_wallpaper", "");
        return !TextUtils.isEmpty((String) value) && !"1".equals(value);
    }

    public static boolean isAutoLoadAdEnabled() {
        Object value = SpUtils.getSpValue(null,"sp_auto_load_ad_enable", "0");
        return "1".equals(value);
    }

    public static boolean isCallbackSourceAd() {
        // This channel always answers false, whatever is stored.
        if(ChannelCheckUtil.isWifihaoguanjiaChannel()){
            return false;
        }
        Object value = SpUtils.getSpValue(null,"sp_callback_source_ad", "");
        // Only an explicit "0" counts, so a missing key gives false.
        return "0".equals(value);
    }

    public static boolean isScrapStyle() {
        Object value = SpUtils.getSpValue(null,"sp_scrap_style", "0");
        return "1".equals(value);
    }

    public static boolean isSplashHotStart() {
        Object value = SpUtils.getSpValue(null,"sp_splash_hot_start", "0");
        return "1".equals(value);
    }

    public static boolean isQjNewcomer() {
        Object value = SpUtils.getSpValue(null,"sp_qj_newcomer", "0");
        return "1".equals(value);
    }

    public static boolean isReviewGlobal() {
        Object value = SpUtils.getSpValue(null,"sp_is_review_global", "");
        // The empty default makes a missing key count as true.
        return "1".equals(value) || "".equals(value);
    }

    public static boolean isMyAppChannel(){
       String channel = ChannelUtil.getChannelName();
        if(!TextUtils.isEmpty(channel))
            return channel.contains("myapp");
        return false;
    }

    /**
     * 是否满足自动WiFi增强的条件：仅限WiFi渠道；
     * 按日期模式时要求当天日期与记录的日期不同，否则要求距上次记录的时间超过配置的间隔秒数
     */
    public static boolean shouldAutoWifiEnhance(){
        // The mode defaults to "1", so the date rule applies unless some other value is stored.
        boolean useDateMode = "1".equals((String) SpUtils.getSpValue(null,
                "sp_auto_wifi_enhance_type", "1"));
        if (useDateMode) {
            String curDate = DateUtil.getCurrentDate();
            String spDate = (String) SpUtils.getSpValue(null,"sp_auto_wifi_enhance_date", "");
            // Once the stored date equals today's date string, the check stays false for the rest
            // of that day; whenever isWifiChannel is false, the result is false.
            return ChannelCheckUtil.isWifiChannel() && !curDate.equals(spDate);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long spInterval =
                    (long) SpUtils.getSpValue(null,"sp_auto_wifi_enhance_time", 0L);
            int spIntervalEnhance =
                    (int) SpUtils.getSpValue(null,"sp_auto_wifi_enhance_interval_time", 30 * 60);
            // The interval is in seconds and defaults to 1800 (30 minutes), which is 1,800,000 ms;
            // multiplying by 1000L keeps the product in long range. With no stored time, the
            // default of 0 makes the gap equal to the full epoch time, so the first check passes
            // whenever isWifiChannel is true.
            return ChannelCheckUtil.isWifiChannel() && (currentTimeMillis - spInterval) > spIntervalEnhance * 1000L;
        }
    }

    /**
     * 是否显示刮刮卡广告引导弹窗
     */
    public static boolean shouldShowScratchAdGuide() {
        Object hasShown = SpUtils.getSpValue(null,"sp_show_scratch_ad_guide_dialog","");
        // A missing value or "0" means show the guide; any other value hides it.
        return TextUtils.isEmpty((String) hasShown) || "0".equals(hasShown);
    }


    /**
     * 距首次安装满 duration 秒还剩余的秒数，首次调用时记录安装时间
     */
    public static long getRemainingSeconds(int duration) {
        long installTime = (long) SpUtils.getSpValue(null,"sp_first_install_time",0L);
        // A stored 0 means the time was never recorded, so this first call stores the current time
        // and later calls measure from it.
        if(installTime == 0){
            installTime = System.currentTimeMillis();
            SpUtils.putSpValue(null,"sp_first_install_time",installTime);
        }
        long current = System.currentTimeMillis();
        // Milliseconds are divided down to whole seconds, which truncates. For example, a duration
        // of 600 with 250,999 ms elapsed gives 600 - 250 = 350, while 700 s elapsed gives -100,
        // which is clamped to 0.
        long remainingTime = duration - (current - installTime) / 1000;
        return Math.max(0,remainingTime);
    }

}
