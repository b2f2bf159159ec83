/*
 * Keeps one duration number per date string in a table keyed by date. save writes or overwrites
 * the row for a date, getAll returns every row, and getFirst returns one row or null. All of them
 * use the shared connection from DatabaseHelper. MediationHistoryRecord carries a single date and
 * duration between callers and the table.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrobex.lib_common.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 记录聚合广告观看累计时长
 */
public class MediationHistoryTable {


    private static final String tableName = "mediation_history";

    private static final String dateColumn = "date";
    public static final String durationColumn = "duration";

    /**
     * Cursors are read by position in this array: index 0 is the date, index 1 the duration.
     */
    private final String[] columns = {dateColumn ,durationColumn};

    public synchronized boolean save(MediationHistoryRecord record) {
        ContentValues content = new ContentValues();
        content.put(dateColumn, record.date);
        content.put(durationColumn ,record.duration );
        // Because date is the primary key, saving a record for a date that already has a row
        // replaces its duration instead of adding a second row.
        long result = DatabaseHelper.getDatabase().replace(tableName, null, content);
        return result > 0;
    }

    /**
     * 获取所有记录
     *
     * @return 数据
     */
    public List<MediationHistoryRecord> getAll() {
        List<MediationHistoryRecord> list = new ArrayList<>();

        // With no filter or limit, this loads every stored date into the list. An empty table
        // gives an empty list, not null.
        Cursor cursor = DatabaseHelper.getDatabase().query(true, tableName, columns, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            MediationHistoryRecord record = new MediationHistoryRecord(cursor.getString(0), cursor.getInt(1));
            list.add(record);
        }
        cursor.close();
        return list;
    }


    /**
     * 当前的值是又表的第一条记录
     *
     * @param date 日期
     * @return 第一条数据
     */
    public MediationHistoryRecord getFirst(String date) {
        // The query has no filter and no ordering, so the record returned is whichever row SQLite
        // yields first. An empty table gives null.
        Cursor cursor = DatabaseHelper.getDatabase().query(true, tableName, columns, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            MediationHistoryRecord record = new MediationHistoryRecord(cursor.getString(0),cursor.getInt(1));
            cursor.close();
            return record;
        }
        cursor.close();
        return null;
    }


    public static void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder(200);
        sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(tableName)
                .append(" (")
                .append(dateColumn + " VARCHAR PRIMARY KEY ,")
                .append(" INTEGER,")
                .append(durationColumn+" INTEGER")
                .append(")");
        db.execSQL(sb.toString());
    }

    /**
     * Holder for a single row. Field values are passed straight through with no checks.
     */
    public static class MediationHistoryRecord{
        public int duration;
        public String date;

        public MediationHistoryRecord(String date ,int duration) {
            this.duration = duration;
            this.date = date;
        }
    }
}
