/*
 * Gives typed static access to the app's cross-module service providers. Each getter passes one
 * path constant from RouterPaths to Router.getService. That asks ARouter to resolve the path and
 * returns the result cast to the getter's declared type. No getter keeps state of its own; ARouter
 * creates each provider instance and caches it for later lookups. Any getter can return null when
 * no module has registered its path, so callers should check, as Router.openMainForNewDevice does
 * with getStatProvider.
 */
package com.ralrobex.lib_common.report;

import com.provider.lib_provider.base.BaseProvider;
import com.provider.lib_provider.calendar_reminder.ICalendarProvider;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.getui.IGetuiProvider;
import com.provider.lib_provider.guide.IGuideProvider;
import com.provider.lib_provider.jiguang.IJPushProvider;
import com.provider.lib_provider.login.IConstProvider;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.provider.lib_provider.main.ILockServiceProvider;
import com.provider.lib_provider.main.MainProvider;
import com.provider.lib_provider.oaid.IOAIDProvider;
import com.provider.lib_provider.push.PushProvider;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.stat.StatProvider;
import com.provider.lib_provider.step.IStepProvider;
import com.provider.lib_provider.tbk.ITbkProvider;
import com.provider.lib_provider.tts_bd.ITtsProvider;
import com.provider.lib_provider.user.IThirdLoginProvider;
import com.provider.lib_provider.user.IUserInfoProvider;
import com.provider.lib_provider.wallet.IWalletProvider;
import com.provider.lib_provider.wifi.IWifiProvider;

/**
 * Provider Locator
 */

public class ProviderLocator {
    public static BaseProvider getBaseProvider() {
        // The cast to BaseProvider happens here, at the return, because Router.getService's cast
        // is unchecked; a class registered at BASE_SERVICE with another type throws
        // ClassCastException in this method.
        return Router.getService(RouterPaths.BASE_SERVICE);
    }

    public static LoginInfoProvider getLoginInfoProvider() {
        return Router.getService(RouterPaths.LOGIN_INFO_SERVICE);
    }

    public static MainProvider getMainProvider() {
        return Router.getService(RouterPaths.MAIN_SERVICE);
    }

    public static PushProvider getPushProvider() {
        // The push provider is looked up under UM_SERVICE; getGetuiProvider and getJPushProvider
        // use their own separate paths.
        return Router.getService(RouterPaths.UM_SERVICE);
    }

    public static ReportServiceProvider getReportServiceProvider() {
        return Router.getService(RouterPaths.REPORT_SERVICE);
    }

    public static StatProvider getStatProvider() {
        // Router.openMainForNewDevice calls this and skips its stat call when the result is null.
        return Router.getService(RouterPaths.STAT_SERVICE);
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return Router.getService(RouterPaths.USER_SERVICE);
    }


    public static ITbkProvider getTbkProvider() {
        return Router.getService(RouterPaths.TBKS_PROVIDER);
    }

    public static IConstProvider getConstProvider() {
        return Router.getService(RouterPaths.CONST_PROVIDER);
    }

    public static IGetuiProvider getGetuiProvider() {
        return Router.getService(RouterPaths.GETUI_PROVIDER);
    }

    public static ICalendarProvider getCalendarProvider() {
        return Router.getService(RouterPaths.CALENDAR_PROVIDER);
    }

    public static IStepProvider getStepProvider() {
        return Router.getService(RouterPaths.STEP_PROVIDER);
    }

    public static IWalletProvider getWalletProvider() {
        return Router.getService(RouterPaths.WALLET_PROVIDER);
    }

    public static IOAIDProvider getOaidProvider() {
        return Router.getService(RouterPaths.OAID_PROVIDER);
    }

    public static ICommonAdProvider getCommonAdProvider() {
        return Router.getService(RouterPaths.COMMON_AD_PROVIDER);
    }

    public static IWifiProvider getWifiProvider() {
        return Router.getService(RouterPaths.WIFI_PROVIDER);
    }

    public static IJPushProvider getJPushProvider() {
        return Router.getService(RouterPaths.JIGUANG_PUSH_PROVIDER);
    }

    public static ITtsProvider getTtsProvider() {
        return Router.getService(RouterPaths.TTS_PROVIDER);
    }

    public static ILockServiceProvider getLockServiceProvider() {
        // The lock service is looked up under MAIN_LOCK_SERVICE, a path in the main group distinct
        // from the MAIN_SERVICE path used by getMainProvider.
        return Router.getService(RouterPaths.MAIN_LOCK_SERVICE);
    }

    public static IGuideProvider getGuideProvider() {
        return Router.getService(RouterPaths.GUIDE_PROVIDER);
    }

    public static IThirdLoginProvider getThirdLoginProvider() {
        // Third-party login resolves under the user group, like getUserInfoProvider, but at its
        // own path.
        return Router.getService(RouterPaths.THIRD_LOGIN_SERVICE);
    }
}
