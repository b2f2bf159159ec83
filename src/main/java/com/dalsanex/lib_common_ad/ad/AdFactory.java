package com.dalsanex.lib_common_ad.ad;

import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template.TopOnInterstitialAd;
import com.dalsanex.lib_common_ad.ad.alert_ad.reward_video.RewardVideoAdHolder;
import com.dalsanex.lib_common_ad.ad.attach_ad.AbstractAdHolder;
import com.dalsanex.lib_common_ad.ad.attach_ad.AttachAd;
import com.dalsanex.lib_common_ad.ad.base.BaseAd;
import com.dalsanex.lib_common_ad.ad.splash_ad.SplashAdBase;
import com.dalsanex.lib_common_ad.ad.splash_ad.TopOnSplashAd;

/**
 * A factory for creating ad instances based on server configuration.
 * This class maps the configured platform and adType to the matching ad implementation.
 */
public class AdFactory {

    /**
     * Creates an alert ad (e.g., popups, interstitials, rewarded video).
     *
     * @return An instance of a BaseAd subclass, or null if type is unsupported.
     */
    public static BaseAd createAlertAd(AdGroupBean.AdConfig config) {
        // The platform and ad type are compared with switch, so a null value throws
        // NullPointerException instead of reaching default.
        switch (config.platform) {
            case "topon":
                // Only TopOn is supported; any other platform or unlisted type is logged and
                // yields null, which callers must handle.
                switch (config.adType) {
                    case "video":// Rewarded Video
                        return new RewardVideoAdHolder(config);
                    case "pic": // Interstitial Image Ad
                    // "pic", "full" and "pic_full" all map to the same interstitial
                    // implementation.
                    case "full":
                    case "pic_full":
                        return new TopOnInterstitialAd(config);
                    default:
                        Logger.log("没有找到对应的弹出广告平台"+config.platform+" "+config.adType);
                        return null;
                }
            default:
                Logger.log("没有找到对应的弹出广告平台"+config.platform+" "+config.adType);
                return null;
        }
    }

    /**
     * Creates an attached ad (e.g., native ads integrated into the UI).
     *
     * @return An instance of an AbstractAdHolder subclass, or null if type is unsupported.
     */
    public static AbstractAdHolder createAttachAd(boolean enableDelay,AdGroupBean.AdConfig config) {
        switch (config.platform) {
            case "topon":
                switch (config.adType) {
                    // All "flow" types are handled by AttachAd
                    case "flow":
                    case "flow_newcomer":
                    case "flow_detain":
                    case "flow_dialog":
                    case "flow_lock_screen":
                    case "flow_mine":
                    case "flow_turntable":
                        return new AttachAd(enableDelay,config);
                    default:
                        Logger.log("没有找到对应的附着广告平台"+config.platform+" "+config.adType);
                        return null;
                }
            default:
                Logger.log("没有找到对应的附着广告平台"+config.platform+" "+config.adType);
                return null;
        }
    }

    /**
     * Creates a SplashAd.
     *
     * @return An instance of a SplashAdBase subclass, or null if type is unsupported.
     */
    public static SplashAdBase createSplashAd(AdGroupBean.AdConfig config) {
        switch (config.platform) {
            case "topon":
                // Uses equals on the literal, so a null adType returns null here instead of
                // throwing.
                if ("splash".equals(config.adType)) {
                    return new TopOnSplashAd(config);
                }
                Logger.log("没有找到对应的开屏广告平台"+config.platform+" "+config.adType);
                return null;
            default:
                Logger.log("没有找到对应的开屏广告平台"+config.platform+" "+config.adType);
                return null;
        }
    }

}
