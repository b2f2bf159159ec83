/*
 * Fetches the ad-group configuration for a scene from the server and reports ad outcomes back to
 * it. loadAdGroup copies the caller's autoPreload choice onto every returned AdConfig. When a
 * TopOn app id is present, it also rewrites each "topon" entry's codeId from a numeric server id
 * into a placement id chosen by ad type, then hands the bean to the callback. reportAd sends a
 * single report and only logs how it went.
 */
package com.dalsanex.lib_common_ad.ad.api;

import android.annotation.SuppressLint;

import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.sntech.ads.SNADS;

public class AdGroupApi {

    /**
     * The callback receives the bean even when the bean or its list is null, so callers must check
     * for that; request failures go to onError instead. The stored autoPreload flag is read later,
     * when a splash ad is dismissed, to decide whether to preload again.
     */
    public static void loadAdGroup(boolean autoPreload, String sceneId, AdGroupCallback callback) {
        ApiHelper.toSubscribe(ApiHelper.getRequest().getAdGroup(ApiHelper.getText(new SceneIdParams(sceneId))), bean -> {
            if (bean != null && bean.adGroupList != null) {
                for (AdGroupBean.AdConfig config : bean.adGroupList) {
                    config.autoPreload = autoPreload;

                    if (AdPreloader.hasToponAppId() && "topon".equals(config.platform)) {
                        String codeId = config.codeId;
                        // A codeId that is null or not an integer, such as "abc", leaves parsedId
                        // at 0, and 0 is still passed to the lookup below; "1024" gives 1024.
                        int parsedId = 0;
                        try {
                            parsedId = Integer.parseInt(codeId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.log(" ==== x1 解析出来的 id === " + parsedId);

                        switch (config.adType) {
                            case "splash":
                                config.codeId = SNADS.getSplashPlacementId(parsedId);
                                break;
                            case "flow":
                            case "flow_newcomer":
                            case "flow_detain":
                            case "flow_dialog":
                            case "flow_lock_screen":
                            case "flow_mine":
                            case "flow_turntable":
                                config.codeId = SNADS.getNativePlacementId(parsedId);
                                break;
                            case "pic":
                            case "pic_full":
                            case "full":
                                config.codeId = SNADS.getInterstitialPlacementId(parsedId);
                                break;
                            case "video":
                                config.codeId = SNADS.getRewardVideoPlacementId(parsedId);
                                break;
                            // Ad types not listed here keep the codeId the server sent.
                            default:
                                break;
                        }

                        Logger.log(" ==== x1 获取到的 id === " + config.codeId);
                    }
                }
            }

            callback.onAdGroupLoaded(bean);
        }, callback::onError);
    }

    // 上传服务器
    @SuppressLint("CheckResult")
    public static void reportAd(String sceneId, String adType, String adPlatform, String valid) {
        ApiHelper.toSubscribe(ApiHelper.getRequest().lookAdReport(ApiHelper.getText(new AdReportParams(sceneId, adType, adPlatform, valid))), o -> {
            Logger.log("广告上报成功");
        }, e -> {
            Logger.log("广告上报失败：" + e.getMessage());
            e.printStackTrace();
        });
    }

}
