package com.ralrobex.module_main;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.database.DatabaseManager;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.Logger;

import java.lang.reflect.Method;

/**
 * The app's start: the settings the code reads, the database and the router.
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
        AppHolder.init(this);
        AppConstants.ItemKeys.itemValue4 = getString(R.string.api_base_url);
        AppConstants.ItemKeys.itemValue5 = getString(R.string.report_base_url);
        AppConstants.ItemKeys.itemValue6 = AppConstants.ItemKeys.itemValue5;
        DatabaseManager.init(this);
        registerRoutes();
        ARouter.init(this);
    }

    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            Logger.log("route tables: " + e);
        }
    }
}
