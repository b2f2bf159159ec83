/*
 * Handles a tapped push message by reading the uid, auth token and block flag from the login
 * service, then opening the page named by the push's page value or relaunching the app. restartApp
 * is the shared fallback, and it tags the launch intent with rurl set to push.
 */
package com.ralrobex.lib_um;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.web.WebUrls;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.provider.lib_provider.main.MainProvider;

import java.util.Map;

public class PushNavigator {
    private static final String WITHDRAW_RECORD_PAGE = "withdraw_record";
    private static final String CARD_PAGE = "card";

    /**
     * Nothing happens when param is null, or when page is neither withdraw_record nor card.
     */
    public static void handlePushPage(Context context, Map<String, String> param) {
        LoginInfoProvider loginProvider = Router.getService("/login/logininfoservice");
        if (param != null) {
            String uid = loginProvider.getUid();
            String cl = loginProvider.getBlockFlag();
            String authToken = loginProvider.getAuthToken();
            // Without a usable login the push target cannot be opened, so just launch the app
            if ("1".equals(cl) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(authToken)) {
                restartApp(context);
                return;
            }
            String page = param.get("page");

            if (WITHDRAW_RECORD_PAGE.equals(page)) {
                // Opens the withdraw-record web view only; unlike the card branch, no relaunch
                // follows.
                Router.openWebView(WebUrls.getWithdrawUrl(), "history", "push");
            } else if (CARD_PAGE.equals(page)) {
                MainProvider mainProvider = ProviderLocator.getMainProvider();
                if (mainProvider != null) {
                    mainProvider.toCardPage();
                }
                // The card branch relaunches even when the main provider is null and the card-page
                // switch is skipped.
                restartApp(context);
            }
        }
    }

    public static void restartApp(Context context) {
        Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        i.setPackage(null);
        // Needed because startActivity from a non-Activity context requires a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same extra key that MainFragmentFactory passes to its tab fragments.
        i.putExtra("rurl", "push");
        context.startActivity(i);
        Logger.log(" ---- 启动应用");
    }
}
