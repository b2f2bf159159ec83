/*
 * Gathers values from the build config, system properties, Settings, TelephonyManager,
 * ConnectivityManager, display metrics and the default Locale and TimeZone. uuid and customImei
 * are cached in static fields and backed by the global table. The first call after install
 * generates a value and saves it; later calls, even after a restart, read the same value back.
 * Both getters are synchronized, so two threads making the first call at the same moment cannot
 * create and save two different values.
 */
package com.ralrobex.lib_common.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.accessibility.AccessibilityManager;

import com.ralrobex.lib_common.AppBuildConfig;
import com.ralrobex.lib_common.database.DatabaseManager;
import com.ralrobex.lib_common.db.DBHelper.GlobalTable;
import com.ralrobex.lib_common.util.AppHolder;

import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The build channel and the device facts sent with every request. Methods without a Context use
 * AppHolder's. Values that cannot be read (no permission, no service) come back as "".
 * The uuid and the custom imei are made once per install and kept in the global table.
 */
public class ChannelUtil {

    /**
     * Filled by the first getUuid call; an empty string counts as not loaded.
     */
    private static String uuid;
    private static String customImei;

    public static String getChannel() {
        return AppBuildConfig.CHANNEL;
    }

    /**
     * Returns the same build channel as getChannel and getSc.
     */
    public static String getChannelName() {
        return getChannel();
    }

    /**
     * Source channel, sent as "sc".
     */
    public static String getSc() {
        return getChannel();
    }

    public static String getUserAgent() {
        // Gives "" when the http.agent system property is not set.
        return System.getProperty("http.agent", "");
    }

    public static synchronized String getUuid() {
        // The check runs under the class lock, so a thread that waited sees the value the first
        // thread cached and skips the table.
        if (TextUtils.isEmpty(uuid)) {
            GlobalTable table = DatabaseManager.getGlobalTable();
            uuid = table.get(GlobalTable.uuid);
            // An empty table entry means no uuid was saved for this install; a new random one is
            // stored so later launches reuse it.
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                table.save(GlobalTable.uuid, uuid);
            }
        }
        return uuid;
    }

    /**
     * IMEI of the given SIM slot; "" without READ_PHONE_STATE or when the system refuses it.
     */
    public static String getImei(Context context, int slot) {
        // Returns "" at once without the permission, instead of letting the TelephonyManager call
        // throw.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            // From API 26 the code calls getImei(slot), and before that getDeviceId(slot); slots
            // count from 0.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei(slot) : tm.getDeviceId(slot);
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A 15-digit id in IMEI form made by the app, for devices that do not give their IMEI.
     */
    public static synchronized String getCustomImei() {
        if (TextUtils.isEmpty(customImei)) {
            GlobalTable table = DatabaseManager.getGlobalTable();
            customImei = table.get(GlobalTable.imei);
            if (TextUtils.isEmpty(customImei)) {
                Random random = new Random();
                StringBuilder sb = new StringBuilder(15);
                // Each of the 15 digits is drawn on its own from 0-9, so the value can start with
                // 0 and no check digit is computed.
                for (int i = 0; i < 15; i++) {
                    sb.append(random.nextInt(10));
                }
                customImei = sb.toString();
                table.save(GlobalTable.imei, customImei);
            }
        }
        return customImei;
    }

    /**
     * Reads the resources' display metrics, unlike ScreenUtil.getScreenWidth, which asks the
     * activity's display.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * "widthxheight" in pixels.
     */
    public static String getScreenSize() {
        DisplayMetrics dm = AppHolder.getContext().getResources().getDisplayMetrics();
        // For example, a 1080 by 2340 pixel screen gives "1080x2340".
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getDpi() {
        // densityDpi as text, for example "440".
        return String.valueOf(AppHolder.getContext().getResources().getDisplayMetrics().densityDpi);
    }

    public static String getLanguage() {
        // The default locale's language code, such as "en"; getCountry below gives a code such as
        // "US", or "" when the locale has no country.
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * "wifi", "mobile", another connection's type name in lower case, or "none".
     */
    public static String getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) AppHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // Any other type uses the system's type name, such as "ETHERNET" becoming "ethernet";
        // Locale.US keeps the lowercasing independent of the device language.
        return info.getTypeName().toLowerCase(Locale.US);
    }

    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static boolean isDeveloperModeEnabled(Context context) {
        // When the setting is absent the default 0 applies, so the result is false; isAdbEnabled
        // below works the same way.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am != null && am.isEnabled();
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        // Every state other than absent or unknown counts as having a SIM, so a PIN-locked or
        // not-ready SIM still gives true.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
