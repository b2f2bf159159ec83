/*
 * Stores app-wide string values in a two-column table whose key column is the primary key. save
 * writes or overwrites one key, get reads it back and returns an empty string for a missing key,
 * and remove deletes it. All three use DatabaseHelper.getDatabase, so the database must be opened
 * first. The public constants are key texts that callers pass in, and DatabaseHelper runs
 * createTable when the file is created.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrobex.lib_common.database.DatabaseHelper;

/**
 * 存放全局数据的全局表
 */
public class GlobalTable {

    private static final String tableName = "global";

    private static final String keyColumn = "key";
    private static final String valueColumn = "value";

    /**
     * These texts are the key column values. Changing one makes rows already saved under the old
     * text unreachable through the new constant.
     */
    public static final String videoPlatform = "video_platform";
    public static final String videoAdSceneId = "video_ad_scene_id";
    public static final String videoAdCodeId = "video_ad_code_id";
    public static final String videoAd = "video_ad";
    public static final String recodeHash = "recode_hash";

    public static final String oldUserTips = "old_user_tips";
    public static final String newUserTips = "new_user_tips";
    public static final String cardId = "card_id";
    public static final String recordId = "record_id";
    public static final String cardRefreshTime = "card_refresh_time";

    //欢迎页弹窗的次数
    public static final String welcomeCount = "welcome_count";

    public static final String newDevices = "new_devices";
    // 广告行程时间
    public static final String adTrip = "ad_trip";
    // 刮刮卡行程时间
    public static final String scratchTrip = "scratch_trip";
    //今天的运动量
    public static final String  sportRecordKeyPrefix= "key_sport_record_";
    //存的是体重
    public static final String  weightRecordKeyPrefix= "key_weight_record_";


    //登陆成功 保存的数据
    public static final String uuid = "uuid";
    public static final String imei = "imei";
    public static final String uid = "uid";
    public static final String nickname = "nickname";
    public static final String avatar = "avatar";
    public static final String sex = "sex";
    public static final String mobile = "mobile";
    public static final String authKey = "authkey";
    public static final String token = "token";
    public static final String thirdId = "thirdId";
    public static final String isVisitor = "isVisitor";
    public static final String needBind = "needBind";
    public static final String mallRole = "mallRole";

    public static final String displayWinningList = "display_winning_list";


    /**
     * Only the value column is selected, so get reads it at cursor index 0.
     */
    private final String[] columns = {valueColumn};

    public boolean save(String key, String value) {
        ContentValues content = new ContentValues();
        content.put(keyColumn, key);
        content.put(valueColumn, value);
        // replace removes any row with the same key before inserting, so saving a key twice keeps
        // only the latest value. It returns -1 on failure, hence the result > 0 check.
        long result = DatabaseHelper.getDatabase().replace(tableName, null, content);
        return result > 0;
    }

    public String get(String key) {
        // Stays empty when no row matches, so callers cannot tell a missing key from a stored
        // empty string.
        String value = "";
        String where = keyColumn + " = ?";
        // String.valueOf turns a null key into the text "null", which is then matched like any
        // other key. The limit of "1" reads at most one row.
        Cursor cursor = DatabaseHelper.getDatabase().query(true, tableName, columns, where, new String[]{String.valueOf(key)}, null, null, null, "1");
        if (cursor.moveToFirst()) {
            value = cursor.getString(0);
        }
        cursor.close();

        return value;
    }

    public boolean remove(String key) {
        String where = keyColumn + " = ?";
        int result = DatabaseHelper.getDatabase().delete(tableName, where, new String[]{String.valueOf(key)});
        // True only when a row with that key existed and was deleted.
        return result > 0;
    }



    public static void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder(200);
        // Making the key column the primary key is what lets replace in save overwrite a row
        // instead of adding one. IF NOT EXISTS makes a repeat call do nothing.
        sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(tableName)
                .append(" (")
                .append(keyColumn)
                .append(" VARCHAR primary key,")
                .append(valueColumn)
                .append(" VARCHAR)");
        String sql = sb.toString();
        db.execSQL(sql);
    }
}
