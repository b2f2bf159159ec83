package com.ralrobex.lib_common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the whole app. The type of the default value decides how a value
 * is read (String, Integer, Long, Boolean, Float); put stores by the value's own type, and null is
 * stored as a null String. A null Context falls back to AppHolder's. get/getSpValue/getString/
 * getValue and their puts are the same operation under the names the callers use.
 */
public class SpUtils {

    private static final String FILE_NAME = "sp_utils";

    private static SharedPreferences prefs(Context context) {
        Context ctx = context != null ? context : AppHolder.getContext();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A null value goes through putString, and SharedPreferences treats a null String as
        // removing the key.
        if (value == null || value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, e.g. Double, are stored as their toString and can be read back only as
            // a String.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background; a later get in this process sees the new value
        // at once.
        editor.apply();
    }

    /**
     * The default must have the type the key was stored with: an Integer stored and read with a ""
     * default makes getString throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default reads the key as a String; a default of any other type, e.g. Double, is
        // passed as its text.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putSpValue(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static Object getSpValue(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Reading a key stored as Integer, Long, Boolean or Float throws here, because a String
        // default reads it as a String.
        return (String) get(context, key, defaultValue);
    }

    public static void putValue(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getValue(Context context, String key, String defaultValue) {
        return (String) get(context, key, defaultValue);
    }
}
