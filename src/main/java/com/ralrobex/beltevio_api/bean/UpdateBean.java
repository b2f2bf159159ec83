/*
 * Holds a version and configuration response as public fields with no methods, grouping related
 * settings into nested static types. Nothing here validates or converts values. Flags such as
 * forceUpdate are strings whose meaning is left to callers, and unset primitives keep Java
 * defaults of 0 or false.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.Map;

public class UpdateBean extends BaseBean {

    public String version;
    public int versionCode;
    public String forceUpdate;
    public String apptype;
    public String apiVersion;
    public String channelPage;
    public String callbackSource;
    public String cardStyle;
    public String scrapStyle;
    /**
     * Defaults to false when whatever fills this object leaves the field unset.
     */
    public boolean ignoreSkip;//是否跳过启动页
    public int abNoticeDelayTime;//延时获取消息时间
    public String cardLogin;//无限翻卡是否需要登录
    public int reloadSplashInterval;//重新加载闪屏间隔时间
    public long serverTime;//服务器时间
    public String showHot;
    public String punchIn;
    public String startSplashType;
    public StartSplash startSplash;
    public NoviceReward noviceReward;
    public String ksTab;
    public String displayTaskCenter;
    public String fresherBuyFreeStoreId;
    public String tecVideoUrl;
    public SdkReplacement sdkReplacement;
    public String sceneIdStart;  //启动预加载场景id
    public String sceneIdStart1;  //启动预加载场景id1
    public String sceneIdStart2;  //启动预加载场景id2
    public String KSVideoTipsSwitch;
    public String lastLoginType;
    public String YaoYiYaoSwitch;
    public ManyWithdraw manyWithdraw;//多级提现开关
    public String thirdHotUrl;
    public String thirdMallUrl;
    public AllAbRes allAbRes;

    public LoginInfoBean user;
    /**
     * Maps a string key to an ApiConfig. The map is null when unset, and a missing key yields no
     * entry.
     */
    public Map<String, ApiConfig> h5KeyFields;

    public HideModules hideModules;
    public ToponConf toponConf;
    public AndroidConfig androidConfig;

    public static class AndroidConfig {
        public String gdtSdkKey;
        public String pushMiId;
        public String pushMiKey;
        public String pushOppoId;
        public String pushOppoKey;
        public String pushMeizuId;
        public String pushMeizuKey;
    }

    public static class SdkReplacement {
        public Config fiction;
        public Config hotOnlineGame;

        /**
         * One Config shape, a name and url pair, serves both fiction and hotOnlineGame.
         */
        public static class Config {
            public String name;
            public String url;
        }
    }

    public static class StartSplash {
        public String code_id;
        public String url;
        public String img;
        public int displayTime;
        public String app_id;
        public String adId;
    }

    /**
     * big and small are plain ints that default to 0 when unset.
     */
    public static class NoviceReward { //新手红包
        public int big;
        public int small;
    }

    /**
     * Every entry is a String rather than a boolean, so this class neither parses nor defaults
     * them, and unset entries stay null.
     */
    public static class HideModules {

        public String game;
        public String card;
        public String cash;
        public String idiom;
        public String region;
        public String ad;
        public String coin;
        public String pdd;
        public String ydzx;
        public String tbk;
        public String wallpaper;   //壁纸
        public String walk;
        public String block_ad;
        public String out_ad;
        public String mall;
        public String lock_screen_activity;//锁屏活动
        public String play_game;    //玩游戏
        public String hide_main;
        public String cancel_sign;
        public String turntable_hundred;
    }

    /**
     * Value type of the h5KeyFields map; both fields are strings that may be null.
     */
    public static class ApiConfig {
        public String c;
        public String host;
    }


    public static class ManyWithdraw {
        public String withdrawStyle;
        public int sleepTime;
        public String url;
    }

    /**
     * Four string fields, each null when unset; nothing here checks that they arrive together.
     */
    public static class ToponConf {
        public String appId;
        public String codeId;
        public String platform;
        public String sourceId;
    }

    public static class AllAbRes {
        public String splashHotStart;
    }
}
