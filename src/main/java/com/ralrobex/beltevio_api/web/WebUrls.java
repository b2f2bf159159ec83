/*
 * Builds the addresses of the in-app web pages and a few helper values drawn from URLs.
 * Per-app-type agreement, privacy, support and activity links are looked up first by
 * AppConstants.ItemKeys.appType. When no link matches, the page is built by buildH5Url under
 * h5BaseUrl. Some pages are then passed through ApiHelper.getUrl with extra query parameters.
 * buildH5Url picks the app-type segment from the device id or the configured app type, depending
 * on review mode and the channel.
 */
package com.ralrobex.beltevio_api.web;

import android.net.Uri;
import android.text.TextUtils;

import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.ChannelCheckUtil;
import com.ralrobex.lib_common.util.FileNameUtil;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.user.IUserInfoProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class WebUrls {
    /**
     * 排行页面
     */
    public static final String RANK_PAGE_PATH = "h5/rank.html";

    public static final String WITHDRAW_PAGE_PATH = "h5/withdraw.html";
    public static final String AGREEMENT_PAGE_PATH = "h5/agreement.html";
    public static final String WINNING_SHOW_PAGE_PATH = "h5/winning_show.html";  // 中奖晒单
    public static final String ORDER_INQUIRY_PAGE_PATH = "h5/order_inquiry.html";// 查看订单
    public static final String USER_AGREEMENT_PAGE_PATH = "h5/agreement.html";
    public static final String PRIVACY_POLICY_PAGE_PATH = "h5/privacy_policy.html";
    public static final String IDIOM_PAGE_PATH = "h5/idiom/index.html";

    /**
     * Maps an app type to a fixed agreement link. This map is created at its declaration, and the
     * other three are created in the static block, which runs after it in textual order.
     */
    private static final Map<String, String> AGREEMENT_LINKS = new HashMap<>();
    private static final Map<String, String> PRIVACY_LINKS;
    private static final Map<String, String> SUPPORT_LINKS;
    private static final Map<String, String> ACTIVITY_LINKS;

    static {
        // For two app types the link depends on whether ChannelUtil.getChannel() contains a
        // specific marker. The channel is read once, at class load, so a channel change later does
        // not update these entries.
        AGREEMENT_LINKS.put("chaojiwifi", ChannelUtil.getChannel().contains("vivo") ? "https://home.site-a.example/col.jsp?id=209" : "http://home.site-b.example/col.jsp?id=125");
        AGREEMENT_LINKS.put("jisuwifi", ChannelUtil.getChannel().contains("vivo") ? "https://home.site-c.example/col.jsp?id=222" : "http://home.site-c.example/col.jsp?id=140");
        AGREEMENT_LINKS.put("wifiquannengbao", "https://home.site-a.example/col.jsp?id=199");
        AGREEMENT_LINKS.put("wifihaozhushou", "https://home.site-d.example/col.jsp?id=202");
        AGREEMENT_LINKS.put("lianwowifi", "http://home.site-c.example/col.jsp?id=153");
        AGREEMENT_LINKS.put("anquanwifidashi", "https://home.site-a.example/col.jsp?id=197");
        AGREEMENT_LINKS.put("zouliangbu2", "http://home.site-a.example/col.jsp?id=159");
        AGREEMENT_LINKS.put("yangguangjibu", "https://home.site-c.example/col.jsp?id=162");
        AGREEMENT_LINKS.put("yangguangjibu2", "http://home.site-c.example/col.jsp?id=162");
        AGREEMENT_LINKS.put("qianbuyoubao2", "http://home.site-d.example/col.jsp?id=186");
        AGREEMENT_LINKS.put("chaojijibubao", "http://home.site-a.example/col.jsp?id=167");
        AGREEMENT_LINKS.put("chaojijibubao2", "http://home.site-a.example/col.jsp?id=167");
        AGREEMENT_LINKS.put("chaojijibubao3", "http://home.site-a.example/col.jsp?id=167");
        AGREEMENT_LINKS.put("wifihaoguanjia", "http://home.site-b.example/col.jsp?id=182");
        AGREEMENT_LINKS.put("zhangshangjibu", "https://home.site-e.example/col.jsp?id=125");
        AGREEMENT_LINKS.put("aishangjibu", "https://home.site-f.example/col.jsp?id=125");
        AGREEMENT_LINKS.put("aishangzoulubao", "https://home.site-e.example/col.jsp?id=205");
        AGREEMENT_LINKS.put("aishangzoulubao2", "https://home.site-e.example/col.jsp?id=205");
        AGREEMENT_LINKS.put("xiaohujibu", "https://home.site-f.example/col.jsp?id=225");
        AGREEMENT_LINKS.put("jialiyoukuang", "https://home.site-c.example/col.jsp?id=230");
        AGREEMENT_LINKS.put("quanminlaizoulu", "https://docs.site-c.example/docs/doccn7UuEWnyPzXW6Ulcq3zJlde");
        AGREEMENT_LINKS.put("jinlibubusheng", "https://home.site-e.example/col.jsp?id=246");
        PRIVACY_LINKS = new HashMap<>();
        PRIVACY_LINKS.put("chaojiwifi", ChannelUtil.getChannel().contains("vivo") ? "https://home.site-a.example/col.jsp?id=207" : "http://home.site-b.example/col.jsp?id=126");
        PRIVACY_LINKS.put("jisuwifi", ChannelUtil.getChannel().contains("vivo") ? "https://home.site-c.example/col.jsp?id=223"  :"http://home.site-c.example/col.jsp?id=141");
        PRIVACY_LINKS.put("wifiquannengbao", "https://home.site-a.example/col.jsp?id=198");
        PRIVACY_LINKS.put("wifihaozhushou", "https://home.site-d.example/col.jsp?id=201");
        PRIVACY_LINKS.put("lianwowifi", "http://home.site-c.example/col.jsp?id=154");
        PRIVACY_LINKS.put("anquanwifidashi", "https://home.site-a.example/col.jsp?id=196");
        PRIVACY_LINKS.put("zouliangbu2", "http://home.site-a.example/col.jsp?id=160");
        PRIVACY_LINKS.put("yangguangjibu", "https://home.site-c.example/col.jsp?id=163");
        PRIVACY_LINKS.put("yangguangjibu2", "http://home.site-c.example/col.jsp?id=163");
        PRIVACY_LINKS.put("qianbuyoubao2", "http://home.site-d.example/col.jsp?id=187");
        PRIVACY_LINKS.put("chaojijibubao", "http://home.site-a.example/col.jsp?id=169");
        PRIVACY_LINKS.put("chaojijibubao2", "http://home.site-a.example/col.jsp?id=169");
        PRIVACY_LINKS.put("chaojijibubao3", "http://home.site-a.example/col.jsp?id=169");
        PRIVACY_LINKS.put("wifihaoguanjia", "http://home.site-b.example/col.jsp?id=183");
        PRIVACY_LINKS.put("zhangshangjibu", "https://home.site-e.example/col.jsp?id=126");
        PRIVACY_LINKS.put("aishangjibu", "https://home.site-f.example/col.jsp?id=126");
        PRIVACY_LINKS.put("aishangzoulubao", "https://home.site-e.example/col.jsp?id=206");
        PRIVACY_LINKS.put("aishangzoulubao2", "https://home.site-e.example/col.jsp?id=206");
        PRIVACY_LINKS.put("xiaohujibu", "https://home.site-f.example/col.jsp?id=226");
        PRIVACY_LINKS.put("jialiyoukuang", "https://home.site-c.example/col.jsp?id=231");
        PRIVACY_LINKS.put("quanminlaizoulu", "https://docs.site-c.example/docs/doccniRuiOSCuhiiNGkOWb0g69g");
        PRIVACY_LINKS.put("jinlibubusheng", "https://home.site-e.example/col.jsp?id=247");
        SUPPORT_LINKS = new HashMap<>();
        // Only one app type has a custom support link. Every other type falls through to the
        // generic feedback page in getSupportUrl.
        SUPPORT_LINKS.put("yangguangjibu2", "http://home.site-c.example/msgBoard.jsp");
        ACTIVITY_LINKS = new HashMap<>();
        // Only two app types have an activity link, so getActivityUrl returns null for all others.
        ACTIVITY_LINKS.put("jialiyoukuang", "https://home.site-c.example/col.jsp?id=228");
        ACTIVITY_LINKS.put("jinlibubusheng", "https://home.site-e.example/col.jsp?id=249");
    }


    public static String getAgreementUrl() {
        // A null or empty mapping falls back to the built H5 agreement page. For example, an app
        // type absent from the map yields buildH5Url("h5/agreement.html").
        String s = AGREEMENT_LINKS.get(AppConstants.ItemKeys.appType);
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        return buildH5Url(AGREEMENT_PAGE_PATH);
    }

    /**
     * 通过完整的url 获取域名
     *
     * @param url http://www.xxx.com/h5/xxx?abc=123
     * @return www.xxx.com
     */
    public static String getHostFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL u = new URL(url);
            return u.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 中奖晒单
     */
    public static String getWinningShowUrl(String gss_id) {
        // gss_id is passed as the only per-call query parameter. How it is encoded and appended is
        // up to ApiHelper.getUrl.
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("gss_id", gss_id);
        return ApiHelper.getUrl(buildH5Url(WINNING_SHOW_PAGE_PATH),
                extraMap // 本次调用的query参数
        );
    }

    public static String getLuckShopUrl() {
        // The result is plain concatenation, so h5BaseUrl must end with a path separator. This
        // page is not routed through buildH5Url, so no app-type segment is added.
        String baseUrl = AppConstants.ItemKeys.h5BaseUrl;
        return baseUrl + "h5/luckshop/index.html?active_model=h5_active&appid=9";
    }

    /**
     * 查看订单
     */
    public static String getOrderInquiryUrl() {
        return buildH5Url(ORDER_INQUIRY_PAGE_PATH);
    }

    /**
     * 隐私政策
     */
    public static String getPrivacyPolicyUrl() {
        // Same lookup-then-fallback as getAgreementUrl. The fallback uses the same path as
        // PRIVACY_POLICY_PAGE_PATH.
        String s = PRIVACY_LINKS.get(AppConstants.ItemKeys.appType);
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        return buildH5Url("h5/privacy_policy.html");
    }

    /**
     * 排行页面
     */
    public static String getRankUrl() {
        // The empty anonymous map means no per-call query parameters. Anything else in the result
        // comes from ApiHelper.getUrl alone.
        return ApiHelper.getUrl(buildH5Url(RANK_PAGE_PATH),
                new HashMap<String, String>() // 本次调用的query参数
                {
                    {
                    }
                });
    }

    /**
     * 提现页面
     */
    public static String getWithdrawUrl() {
        return ApiHelper.getUrl(buildH5Url(WITHDRAW_PAGE_PATH),
                new HashMap<String, String>() // 本次调用的query参数
                {
                    {
                    }
                });
    }


    /**
     * 是否是 .apk 链接
     */
    public static boolean isApkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String fileName = uri.getLastPathSegment();
        return fileName != null && fileName.endsWith(".apk");
    }

    /**
     * 构造h5页面地址
     */
    public static String buildH5Url(String path) {
        // Every occurrence of "h5" is removed, not just the leading one. For example,
        // "h5/rank.html" becomes "/rank.html", and the app type is then inserted in its place.
        String afterH5Path = path.replace("h5", "");
        // In review mode, the second dot-separated part of deviceId is the app type. For example,
        // deviceId "a.b.c" with path "h5/rank.html" gives h5BaseUrl + "h5/b/rank.html?appType=b".
        // deviceId must contain at least one dot, or the array index throws.
        if (ChannelCheckUtil.isReviewMode()) {
            String appType = AppConstants.deviceId.split("\\.")[1];
            return  AppConstants.ItemKeys.h5BaseUrl + "h5/" + appType + afterH5Path + "?appType=" + appType;
      } else if (AppConstants.ItemKeys.channel.startsWith("com")) {
            // For channels starting with "com", the third dot-separated part is used, so deviceId
            // needs at least two dots. One value is rewritten to another app type before it is
            // inserted.
            String appType = AppConstants.deviceId.split("\\.")[2];
            if ("superjibubao".equals(appType)) {
                appType = "chaojijibubao2";
            }
            return AppConstants.ItemKeys.h5BaseUrl + "h5/" + appType + afterH5Path + "?appType=" + appType;
        }
        else {
            // Default branch: the configured app type is used for both the path segment and the
            // appType query parameter.
            String appType = AppConstants.ItemKeys.appType;
            return  AppConstants.ItemKeys.h5BaseUrl + "h5/" + appType + afterH5Path + "?appType=" + appType;
        }
    }

    /**
     * 获取活动页信息
     */
    public static String getActivityUrl() {
        return ACTIVITY_LINKS.get(AppConstants.ItemKeys.appType);
    }

    public static String getIdiomUrl(boolean inTab) {
        // The in_tab flag is "1" when the page is shown inside a tab and "2" otherwise. The uid
        // from the login-info provider is appended exactly as returned.
        String in_tab = inTab ? "1" : "2";
        String uid = ProviderLocator.getLoginInfoProvider().getUid();
        return AppConstants.ItemKeys.h5BaseUrl+ "h5/idiom/index.html?active_model=h5_active&in_tab=" + in_tab + "&uid=" + uid;
    }

    /**
     * 反馈页面，非游客附带昵称、头像和openid
     */
    public static String getSupportUrl() {
        // A per-app-type support link wins outright, and no user parameters are added to it.
        String s = SUPPORT_LINKS.get(AppConstants.ItemKeys.appType);
        if (!TextUtils.isEmpty(s)) {
            return s;
        }

        // The product id is appended to a fixed feedback address. Visitors get this bare URL,
        // while signed-in users also get nickname, avatar and openid.
        String url = "https://support.qq.com/product/" + AppConstants.ItemKeys.feedbackProductId;
        IUserInfoProvider provider = ProviderLocator.getUserInfoProvider();
        if (!provider.isVisitor()) {
            String uid = provider.getUid();
            String name = provider.getNickname();
            String avatar = provider.getAvatar();
            // Each value is URL-encoded, so "&", "=" or spaces in a nickname or avatar stay in it.
            String params = "nickname=" + Uri.encode(name) + "&avatar=" + Uri.encode(avatar) + "&openid=" + Uri.encode(uid);
            url = url + "?" + params;
        }

        return url;
    }

    public static String getFileName(String url) {
        // Empty input returns the literal "empty" rather than null, so callers always get a
        // non-null name for this case.
        if (TextUtils.isEmpty(url)) {
            return "empty";
        }
        Uri uri = Uri.parse(url);
        String fileName = uri.getLastPathSegment();
        // When the URI has no last path segment, such as a URL ending in the host, the name comes
        // from FileNameUtil.fromUrl instead.
        if (TextUtils.isEmpty(fileName)) {
            fileName = FileNameUtil.fromUrl(url);
        }
        return fileName;
    }

    /**
     * 生活小妙招
     */

    public static final String LIFE_TIPS_URL = "https://static.site-d.example/data/shenghuo/life_tips.json";
    /**
     * Returns the fixed life-tips JSON address. It is not built from h5BaseUrl and does not depend
     * on app type or channel.
     */
    public static String getLifeTipsUrl(){
        return LIFE_TIPS_URL;
    }

}
