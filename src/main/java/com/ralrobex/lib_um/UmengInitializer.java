/*
 * Sets up the Umeng analytics, push and social-share SDKs from keys in AppConstants.ConfigValues.
 * initAccsAndPreInit runs first: it configures the push channel client and pre-initializes. Full
 * init happens there at once only outside the main process; the main process needs a separate
 * initUmengSdk call.
 */
package com.ralrobex.lib_um;

import android.app.Application;
import android.content.Context;

import com.ralrobex.lib_common.AppConstants;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;

public class UmengInitializer {

    /**
     * 初始化友盟SDK
     */
    public static void initUmengSdk(Application application) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(application, AppConstants.ConfigValues.umengAppKey, null, UMConfigure.DEVICE_TYPE_PHONE, AppConstants.ConfigValues.umengMessageSecret);


        PlatformConfig.setWeixin(AppConstants.ConfigValues.weixinAppId, AppConstants.ConfigValues.weixinAppSecret);
        // Authority is the package name plus .fileprovider, e.g. com.a.b gives
        // com.a.b.fileprovider.
        PlatformConfig.setWXFileProvider(application.getPackageName() + ".fileprovider");
    }

    /**
     * 初始化推送服务和预初始化
     */
    public static void initAccsAndPreInit(Application application) {
        UMConfigure.setLogEnabled(false);
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The push client key is the Umeng app key with an umeng: prefix, e.g. abc becomes
            // umeng:abc.
            builder.setAppKey("umeng:" + AppConstants.ConfigValues.umengAppKey);
            builder.setAppSecret(AppConstants.ConfigValues.umengMessageSecret);
            builder.setTag("default");
            ACCSClient.init(application, builder.build());
            // Uses the same "default" tag that was set on the builder above.
            TaobaoRegister.setAccsConfigTag(application, "default");
        } catch (Exception e) {
            // A failure is only printed; pre-init and the process check still run.
            e.printStackTrace();
        }
        UMConfigure.preInit(application, AppConstants.ConfigValues.umengAppKey, null);

        if (!isMainProcess(application)) {
            initUmengSdk(application);
        }

    }


    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

}
