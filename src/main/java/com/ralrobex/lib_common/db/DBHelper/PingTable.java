/*
 * Queues ping records locally and hands them out in batches. save turns the GET and POST parameter
 * maps into JSON strings and inserts a row whose id the database assigns. getAll reads up to ten
 * rows, turns the JSON back into maps, and then deletes each row it returned, so reading also
 * removes. Every instance method locks on the table object, so through the single shared instance
 * a batch read and its deletes cannot interleave with another save or read.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrobex.lib_common.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 存放ping记录的表
 */
public class PingTable {

    private static final String tableName = "db_ping";

    /**
     * getAll reads cursors by index in this order: 0 id, 1 ctime, 2 GET JSON, 3 POST JSON.
     */
    private final String[] columns = {idColumn, ctimeColumn, getParamsColumn, postParamsColumn};
    private static final String idColumn = "id";
    private static final String ctimeColumn = "ctime";
    private static final String getParamsColumn = "getParams";
    private static final String postParamsColumn = "postParams";


    public synchronized List<PingRecord> getAll() {
        List<PingRecord> list = new ArrayList<>();
        // Caps one batch at ten rows. With 25 stored rows, the first call returns 10 and leaves 15
        // for later calls.
        int count = 10;
        Cursor cursor = DatabaseHelper.getDatabase().query(true, tableName, columns, null, null, null, null, null, String.valueOf(count));
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            String getParams = cursor.getString(2);
            String postParams = cursor.getString(3);
            Map<String, String> get_map = null;
            Map<String, String> post_map = null;
            // save stores a null map as an empty string, so an empty column is read back as a null
            // map instead of being parsed.
            if (!TextUtils.isEmpty(getParams)) {
                get_map = gson.fromJson(getParams, new com.google.gson.reflect.TypeToken<Map<String, String>>() {
                }.getType());
            }
            if (!TextUtils.isEmpty(postParams)) {
                post_map = gson.fromJson(postParams, new com.google.gson.reflect.TypeToken<Map<String, String>>() {
                }.getType());
            }
            PingRecord record = new PingRecord(cursor.getInt(0), cursor.getString(1), get_map, post_map);
            list.add(record);
        }
        cursor.close();
        //取完后删除
        for (PingRecord record : list) {
            // Rows are deleted after the cursor is closed, using the id read from each row. delete
            // takes the same lock this method already holds, which Java allows.
            delete(record);
        }

        return list;
    }

    /**
     * 插入一条记录
     */
    public synchronized boolean save(PingRecord record) {

        Gson gson = new Gson();
        ContentValues content = new ContentValues();
        content.put(ctimeColumn, record.ctime);
        // A null map is written as an empty string, which getAll reads back as null.
        content.put(getParamsColumn, record.getParamMap == null ? "" : gson.toJson(record.getParamMap));
        content.put(postParamsColumn, record.postParamMap == null ? "" : gson.toJson(record.postParamMap));
        // No id is put, so AUTOINCREMENT gives the new row a fresh id; the record's id field is
        // not stored.
        long result = DatabaseHelper.getDatabase().replace(tableName, null, content);

        return result > 0;
    }

    /**
     * 删除
     *
     * @param record
     * @return
     */
    public synchronized boolean delete(PingRecord record) {
        String where = idColumn + "='" + record.id + "'";
        // True only when a row with that id existed and was deleted.
        int result = DatabaseHelper.getDatabase().delete(tableName, where, null);
        return result > 0;
    }



    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                idColumn + " INTEGER PRIMARY KEY ASC AUTOINCREMENT," +
                ctimeColumn + " VARCHAR," +
                getParamsColumn + " VARCHAR," +
                postParamsColumn + " VARCHAR" +
                ")");
    }


    /**
     * 数据模型
     */
    public static class PingRecord {

        public PingRecord(int id, String ctime, Map<String, String> getParamMap, Map<String, String> postParamMap) {
            this.id = id;
            this.ctime = ctime;
            this.getParamMap = getParamMap;
            this.postParamMap = postParamMap;
        }


        public int id;
        public String ctime;
        public Map<String, String> getParamMap;
        public Map<String, String> postParamMap;


        @Override
        public String toString() {
            return "Model{" +
                    "id=" + id +
                    ", ctime='" + ctime + '\'' +
                    ", getParams=" + getParamMap +
                    ", postParams=" + postParamMap +
                    '}';
        }
    }


}
