/*
 * Opens screens, builds intents and fragments, and looks up services by string path through
 * ARouter. Most open methods build a Postcard from a RouterPaths constant, attach the caller's
 * return url under RETURN_URL_KEY plus page-specific extras, and call navigation(), which starts
 * the target at once. The create methods instead return an Intent or Fragment for the caller to
 * use, and createIntent returns null for an unregistered path. getService is the single lookup
 * behind ProviderLocator. The only method that writes state is openMainForNewDevice, which saves a
 * flag to the global table.
 */
package com.ralrobex.lib_common.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_common.database.DatabaseManager;
import com.provider.lib_provider.stat.StatProvider;

/**
 * ARouter navigation helpers
 */

public class Router {

    //登陆页面路由
    public static void openLogin(String rurl,boolean isNewDevice,boolean newTask) {
        // Shared by both openLoginPage overloads, which always pass newTask false; the device flag
        // travels as the isNewDevice extra.
        Postcard card=ARouter.getInstance().build(RouterPaths.LOGIN_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl).withBoolean("isNewDevice",isNewDevice);
        // With newTask, NEW_TASK plus CLEAR_TASK finishes the existing task so login starts as the
        // root of a fresh one, leaving nothing to go back to.
        if(newTask){
            card.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        card.navigation();
    }

    /**
     * The activity form always sends inTab false; only createTurntableFragment lets the caller
     * choose.
     */
    public static void openTurntable(String rurl) {
        ARouter.getInstance().build(RouterPaths.TURNTABLE_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .withBoolean("inTab",false)
                .navigation();
    }

    public static void openSetting(String rurl) {
        ARouter.getInstance().build(RouterPaths.SETTING_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl).navigation();
    }

    public static void openWithdraw(String rurl) {
        ARouter.getInstance().build(RouterPaths.WITHDRAW_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl).navigation();
    }

    public static void openFreePurchase(String rurl) {
        ARouter.getInstance().build(RouterPaths.FREE_PURCHASE_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl).navigation();
    }

    public static void openFullProgressDialog(String rurl, String sceneId) {
        ARouter.getInstance().build(RouterPaths.FULL_PROGRESS_DIALOG)
                .withString(RETURN_URL_KEY, rurl)
                .withString("sceneId", sceneId).navigation();
    }

    public static void openOnlyFullActivity(String rurl, String sceneId) {
        ARouter.getInstance().build(RouterPaths.ONLY_FULL_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .withString("sceneId",sceneId).navigation();
    }

    public static void openWifiTest(String rurl) {
        ARouter.getInstance().build(RouterPaths.WIFI_TEST_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl).navigation();
    }

    public static void openWifiEnhance(String rurl) {
        ARouter.getInstance().build(RouterPaths.WIFI_ENHANCE_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl).navigation();
    }

    public static void openWifiWallpaperGuide(String rurl) {
        ARouter.getInstance().build(RouterPaths.WIFI_WALLPAPER_GUIDE_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * Returns null when the dialog route can't be resolved, so callers must check before starting
     * it.
     */
    public static Intent createWifiStatusIntent(Context context, String rurl) {
        Intent intent = createIntent(context, RouterPaths.WIFI_STATUS_DIALOG);
        if(intent == null){
            return null;
        }
        intent.putExtra(RETURN_URL_KEY, rurl);
        return intent;
    }

    /**
     * onlyShow is forwarded as given, and withTransition(0, 0) passes zero as both the enter and
     * exit animation ids.
     */
    public static void openSplash(String rurl, boolean onlyShow) {
        ARouter.getInstance().build(RouterPaths.SPLASH_ACTIVITY).withString(RETURN_URL_KEY, rurl)
                .withBoolean("onlyShow", onlyShow)
                .withTransition(0, 0)
                .navigation();
    }

    public static void openHotRestartSplash(String rurl) {
        ARouter.getInstance().build(RouterPaths.HOT_RESTART_SPLASH_ACTIVITY).withString(RETURN_URL_KEY, rurl).navigation();
    }

    /**
     * Like createWifiStatusIntent: null for an unresolved splash route, otherwise the return url
     * is the only extra.
     */
    public static Intent createSplashIntent(Context context, String rurl) {
        Intent intent = createIntent(context, RouterPaths.SPLASH_ACTIVITY);
        if(intent == null){
            return null;
        }
        intent.putExtra(RETURN_URL_KEY, rurl);
        return intent;
    }

    public static void openLoginPage(String rurl) {
        openLogin(rurl,false,false);
    }

    public static void openLoginPage(String rurl, boolean isNewDevice) {
        openLogin(rurl,isNewDevice,false);
    }

    public static void openMainForNewDevice(String rurl) {
        // The flag is saved before navigating, so it is already stored when the main activity is
        // launched; the stat hook runs after navigation and is skipped if no stat provider is
        // registered.
        DatabaseManager.getGlobalTable().save("new_devices", "1");
        ARouter.getInstance().build(RouterPaths.MAIN_ACTIVITY).withString(RETURN_URL_KEY, rurl)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        StatProvider statProvider = ProviderLocator.getStatProvider();
        if (null != statProvider) {
            statProvider.onMainActivityOpened();
        }
    }

    /**
     * Same splash path as openSplash, but clears the task and sends no onlyShow extra.
     */
    public static void openSplashNewTask(String rurl) {
        ARouter.getInstance().build(RouterPaths.SPLASH_ACTIVITY).withString(RETURN_URL_KEY, rurl)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    /**
     * The title goes under the path extra, and NEW_TASK is set so the page can be started without
     * an activity context.
     */
    public static void openWebView(String url, String title, String rurl) {
        ARouter.getInstance().build(RouterPaths.WEBVIEW_ACTIVITY)
                .withString("url", url).withString("path", title)
                .withString(RETURN_URL_KEY, rurl).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void openWebViewForResult(Activity activity, String url, int code, String title, String rurl) {
        // The request code is sent both as the "code" extra and as the result request code; result
        // delivery needs the passed activity, and the page opens in its task (no NEW_TASK, which
        // would cancel the result at once).
        ARouter.getInstance().build(RouterPaths.WEBVIEW_ACTIVITY)
                .withString("url", url).withString("path", title)
                .withString(RETURN_URL_KEY, rurl).withInt("code",code)
                .navigation(activity, code);
    }

    /**
     * The result for requestCode comes back to the passed activity; phone and isLogin ride along
     * as extras.
     */
    public static void openVerifyCode(Activity activity,int requestCode, String phone, boolean isLogin, String rurl) {
        ARouter.getInstance().build(RouterPaths.VERIFY_CODE_ACTIVITY)
                .withString("phone", phone)
                .withBoolean("isLogin", isLogin)
                .withString(RETURN_URL_KEY, rurl).navigation(activity, requestCode);
    }

    public static void openOrderList(int index, String rurl) {
        ARouter.getInstance().build(RouterPaths.ORDER_LIST_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl).withInt("index", index)
                .navigation();
    }

    public static void openUserInfo(String rurl){
        ARouter.getInstance().build(RouterPaths.USER_INFO_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .navigation();
    }

    public static void openWelfare(String rurl) {
        ARouter.getInstance().build(RouterPaths.WELFARE_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .withBoolean("inTab",false)
                .navigation();
    }

    /**
     * ARouter builds a new fragment for the route and sets the bundle as its arguments; inTab
     * comes from the caller here, unlike openTurntable. The result is null if the route is not
     * found.
     */
    public static Fragment createTurntableFragment(String rurl,boolean inTab) {
        Bundle bundle = new Bundle();
        bundle.putString(RETURN_URL_KEY,rurl);
        bundle.putBoolean("inTab",inTab);
        return (Fragment) ARouter.getInstance().build(RouterPaths.TURNTABLE_FRAGMENT).with(bundle).navigation();
    }

    /**
     * Same construction as createTurntableFragment, for the welfare route.
     */
    public static Fragment createWelfareFragment(String rurl, boolean inTab) {
        Bundle bundle = new Bundle();
        bundle.putString(RETURN_URL_KEY,rurl);
        bundle.putBoolean("inTab",inTab);
        return (Fragment) ARouter.getInstance().build(RouterPaths.WELFARE_FRAGMENT).with(bundle).navigation();
    }

    public static void openWelfareCenter(String rurl) {
        ARouter.getInstance().build(RouterPaths.WELFARE_CENTER_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .navigation();
    }

    /**
     * The page is chosen by exact match: isNewUi "1" picks SCRATCH_CARD3, while "0", "" or null
     * all pick SCRATCH_CARD2, since the constant is the receiver of equals. buttonStr is sent
     * under the rurl key and isFromHistory as needLogin; ScratchCardNavCallback logs arrival.
     */
    public static void openScratchCard(Activity activity,int code, String cardId, String buttonStr, String isNewUi, boolean isFromHistory) {
        String path = "1".equals(isNewUi) ? RouterPaths.SCRATCH_CARD3 : RouterPaths.SCRATCH_CARD2;
        ARouter.getInstance().build(path)
                .withString("cardId", cardId)
                .withString("rurl", buttonStr)
                .withBoolean("needLogin", isFromHistory).navigation(activity, code,new ScratchCardNavCallback());
    }

    /**
     * Uses the same "1" test as openScratchCard to pick version 3 or 2; height is sent as money
     * and weight as reward.
     */
    public static void openGuideScratch(int height, int weight, String buttonStr, String isNewUi) {
        String path = "1".equals(isNewUi) ? RouterPaths.GUIDE_SCRATCH_ACTIVITY3 : RouterPaths.GUIDE_SCRATCH_ACTIVITY2;
        ARouter.getInstance().build(path)
                .withInt("money", height)
                .withInt("reward", weight)
                .withString("rurl", buttonStr).navigation();
    }

    /**
     * The literal "rurl" is the same key as RETURN_URL_KEY. No NEW_TASK flag is added, unlike
     * openWebView, so a caller starting it from a non-activity context must add one.
     */
    public static Intent createWebViewIntent(Context context, String url, String path, String rurl) {
        Intent intent = createIntent(context, RouterPaths.WEBVIEW_ACTIVITY);
        if(intent == null){
            return null;
        }
        intent.putExtra("url",url);
        intent.putExtra("path", path);
        intent.putExtra("rurl", rurl);
        return intent;
    }

    /**
     * Parameter names differ from the extra keys: title becomes storeId, type cateId, typeDesc
     * title and categoryId slotId.
     */
    public static void openNavigation(String rurl, String title, String type, String typeDesc, String categoryId) {
        ARouter.getInstance().build(RouterPaths.NAVIGATION_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .withString("storeId", title)
                .withString("cateId", type)
                .withString("title", typeDesc)
                .withString("slotId", categoryId)
                .navigation();
    }

    public static void openChooseGender(String rurl) {
        ARouter.getInstance().build(RouterPaths.CHOOSE_GENDER_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .navigation();
    }

    public static void openGoodsSearch(String rurl) {
        ARouter.getInstance().build(RouterPaths.GOODS_SEARCH_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .navigation();
    }

    public static void openGoodsSearchResult(String rurl, String title) {
        ARouter.getInstance().build(RouterPaths.GOODS_SEARCH_RESULT_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .withString("keyword", title)
                .navigation();
    }

    public static void openQueryOrder(String rurl) {
        ARouter.getInstance().build(RouterPaths.QUERY_ORDER_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .navigation();
    }

    /**
     * title is sent as goodsId and type as fresher.
     */
    public static void openGoodsDetail(String rurl, String title, String type) {
        ARouter.getInstance().build(RouterPaths.GOODS_DETAIL_ACTIVITY)
                .withString(RETURN_URL_KEY, rurl)
                .withString("goodsId", title)
                .withString("fresher", type)
                .navigation();
    }


    /**
     * LogisticsCenter.completion fills in the postcard's destination class and throws for an
     * unregistered path; that failure turns into a null return. The Intent carries only the
     * component, so callers add extras and flags themselves.
     */
    public static Intent createIntent(Context context, String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try{
            LogisticsCenter.completion(postcard);
        }catch (Exception e){
            return null;
        }
        return new Intent(context, postcard.getDestination());
    }

    /**
     * The cast to T is unchecked, so a wrong type only fails with ClassCastException where the
     * caller assigns the result. For a provider path ARouter returns its cached instance; an
     * unknown path gives null.
     */
    public static <T> T getService(String path) {
        return (T) ARouter.getInstance().build(path).navigation();
    }

    /**
     * Key used by most open methods and intent builders for the caller's return url.
     */
    protected static final String RETURN_URL_KEY = "rurl";

    /**
     * Tab name strings, kept apart from the route paths in RouterPaths.
     */
    public static final String TAB_HISTORY = "history";

    public static final String TAB_STORE = "store";
    /**
     * 排行
     */
    public static final String TAB_RANK = "rank";
}
