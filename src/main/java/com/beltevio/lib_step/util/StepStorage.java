package com.beltevio.lib_step.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists the step counter state in its own SharedPreferences file. Nothing saved yet reads as
 * 0 or "", so a last time of 0 marks the first run.
 */
public class StepStorage {

    private static final String NAME = "lib_step_storage";

    private static final String KEY_OFFSET = "offset";
    private static final String KEY_DATE = "date";
    private static final String KEY_BASELINE = "baseline";
    private static final String KEY_STEPS = "steps";
    private static final String KEY_LAST_TIME = "lastTime";
    private static final String KEY_LAST_SENSOR_STEPS = "lastSensorSteps";

    /**
     * Every accessor reopens the same private file by name. Values written with apply() are
     * visible to reads in this process at once.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Steps already exchanged today.
     */
    public static int getOffset(Context context) {
        return prefs(context).getInt(KEY_OFFSET, 0);
    }

    public static void saveOffset(Context context, int offset) {
        // Each save is its own apply(), so saving several keys in a row is not atomic.
        prefs(context).edit().putInt(KEY_OFFSET, offset).apply();
    }

    /**
     * The day (yyyy-MM-dd) the counter state belongs to.
     */
    public static String getDate(Context context) {
        // "" means no day has been saved yet, so it never equals a formatted date.
        return prefs(context).getString(KEY_DATE, "");
    }

    public static void saveDate(Context context, String date) {
        prefs(context).edit().putString(KEY_DATE, date).apply();
    }

    /**
     * Sensor reading that counts as zero steps today.
     */
    public static int getBaseline(Context context) {
        // 0 until first saved. Example: with a baseline of 12000 and a reading of 12500, today's
        // steps are 500.
        return prefs(context).getInt(KEY_BASELINE, 0);
    }

    public static void saveBaseline(Context context, int baseline) {
        prefs(context).edit().putInt(KEY_BASELINE, baseline).apply();
    }

    /**
     * Today's steps.
     */
    public static int getSteps(Context context) {
        return prefs(context).getInt(KEY_STEPS, 0);
    }

    public static void saveSteps(Context context, int steps) {
        prefs(context).edit().putInt(KEY_STEPS, steps).apply();
    }

    /**
     * SystemClock.elapsedRealtime() of the last sensor reading.
     */
    public static long getLastTime(Context context) {
        // elapsedRealtime restarts from zero at boot, so a value saved before a reboot can be
        // larger than the current clock.
        return prefs(context).getLong(KEY_LAST_TIME, 0L);
    }

    public static void saveLastTime(Context context, long lastTime) {
        prefs(context).edit().putLong(KEY_LAST_TIME, lastTime).apply();
    }

    /**
     * The last raw sensor reading.
     */
    public static int getLastSensorSteps(Context context) {
        // 0 until first saved, the same as a real reading of 0.
        return prefs(context).getInt(KEY_LAST_SENSOR_STEPS, 0);
    }

    public static void saveLastSensorSteps(Context context, int steps) {
        prefs(context).edit().putInt(KEY_LAST_SENSOR_STEPS, steps).apply();
    }
}
