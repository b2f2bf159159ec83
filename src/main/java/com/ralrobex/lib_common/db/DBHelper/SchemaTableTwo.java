package com.ralrobex.lib_common.db.DBHelper;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table "schema_table_two" of hy.db. Nothing in the app reads or writes it yet; it holds rows
 * with only an id.
 */
public class SchemaTableTwo {

    private static final String tableName = "schema_table_two";

    private static final String idColumn = "id";

    /**
     * Running this on every open does nothing once the table exists; a changed schema needs its
     * own ALTER.
     */
    public static void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder(100);
        // AUTOINCREMENT keeps ids of deleted rows from being handed out again.
        sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(tableName)
                .append(" (")
                .append(idColumn)
                .append(" INTEGER PRIMARY KEY ASC AUTOINCREMENT)");
        db.execSQL(sb.toString());
    }
}
