package com.ralrobex.module_main;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.config.TopOnConfig;
import com.ralrobex.lib_common.database.DatabaseManager;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_um.PushNavigator;
import com.ralrobex.lib_um.UmengInitializer;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.lang.reflect.Method;

/**
 * The app's start: the settings the code reads, the database, the router, Umeng and its push
 * clicks, the ad layer and the lock service.
 */
public class MainApplication extends ActivityStack {

    /**
     * Route tables written by ARouter's compiler for this app and shipped in arouter-api; ARouter's
     * gradle plugin would register them, this build registers them itself before init.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // First, so anything below that falls back on AppHolder's context, such as SpUtils with a
        // null Context, finds it set.
        AppHolder.init(this);
        // Every setting is filled in here, before any of the inits below runs.
        AppConstants.ItemKeys.apiBaseUrl = getString(R.string.api_base_url);
        AppConstants.ItemKeys.reportBaseUrl = getString(R.string.report_base_url);
        // itemValue6 holds the same string as reportBaseUrl.
        AppConstants.ItemKeys.itemValue6 = AppConstants.ItemKeys.reportBaseUrl;
        AppConstants.ItemKeys.h5BaseUrl = getString(R.string.h5_base_url);
        AppConstants.ItemKeys.appType = getString(R.string.app_type);
        AppConstants.ItemKeys.feedbackProductId = getString(R.string.feedback_product_id);
        // TopOnConfig.appId and ValuePair.firstValue get the same id.
        TopOnConfig.appId = AppConstants.ValuePair.firstValue = getString(R.string.topon_app_id);
        AppConstants.ValuePair.secondValue = getString(R.string.topon_app_key);
        AppConstants.ConfigValues.umengAppKey = getString(R.string.umeng_app_key);
        AppConstants.ConfigValues.umengMessageSecret = getString(R.string.umeng_message_secret);
        AppConstants.ConfigValues.weixinAppId = getString(R.string.weixin_app_id);
        AppConstants.ConfigValues.weixinAppSecret = getString(R.string.weixin_app_secret);
        try {
            // This app's own package; if the lookup fails, sourceTag keeps whatever it held
            // before.
            AppConstants.sourceTag = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("version: " + e);
        }
        DatabaseManager.init(this);
        // The tables must be registered before ARouter.init, which loads routes from what is
        // registered.
        registerRoutes();
        ARouter.init(this);
        // The app's id, of the package form the code splits ("a.b.name").
        AppConstants.deviceId = getPackageName();
        // Only the early Umeng step; SplashActivity runs the full SDK init once the privacy
        // agreement is accepted.
        UmengInitializer.initAccsAndPreInit(this);
        // a clicked push notification opens the page its message's extras name
        PushAgent.getInstance(this).setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                PushNavigator.handlePushPage(context, msg.extra);
            }
        });
        // The first lookup of each provider runs its init: the ad SDK, and the lock service's
        // tickers, which refresh() starts loading the start scenes and the common config.
        ProviderLocator.getCommonAdProvider();
        ProviderLocator.getLockServiceProvider().refresh();
    }

    private static void registerRoutes() {
        for (String table : ROUTE_TABLES) {
            try {
                // a table the compiler didn't write (no interceptors) is skipped
                Class.forName(table);
                // register is not public in LogisticsCenter, hence reflection and setAccessible.
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                // Static method, so there is no target instance.
                register.invoke(null, table);
            } catch (Exception e) {
                // A failing table is logged and the remaining tables are still tried.
                Logger.log("route table " + table + ": " + e);
            }
        }
    }
}
