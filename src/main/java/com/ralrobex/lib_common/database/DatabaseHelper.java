/*
 * Opens the shared SQLite file "hy.db" at schema version 5 through one process-wide helper, and
 * keeps its writable connection in a static field for the table classes. The first getInstance
 * call builds the helper. The constructor's getWritableDatabase call makes SQLiteOpenHelper run
 * onCreate on a new file or onUpgrade on an older one. getDatabase may only run after getInstance,
 * because it reopens the connection from the stored instance.
 */
package com.ralrobex.lib_common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrobex.lib_common.db.DBHelper.GlobalTable;
import com.ralrobex.lib_common.db.DBHelper.MediationHistoryTable;
import com.ralrobex.lib_common.db.DBHelper.PingTable;
import com.ralrobex.lib_common.db.DBHelper.SchemaTableFour;
import com.ralrobex.lib_common.db.DBHelper.SchemaTableOne;
import com.ralrobex.lib_common.db.DBHelper.SchemaTableThree;
import com.ralrobex.lib_common.db.DBHelper.SchemaTableTwo;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Set once by getInstance. getDatabase reads it when the cached connection has been closed.
     */
    private static DatabaseHelper instance;
    private static SQLiteDatabase database;

    public static final String databaseName = "hy.db";
    /**
     * Raising this number makes the next open call onUpgrade with the stored version as
     * oldVersion, so onUpgrade needs a matching case.
     */
    private static final int databaseVersion = 5;

    private DatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
        // Opening here, not lazily, makes table creation or upgrade happen during getInstance.
        database = this.getWritableDatabase();
    }

    public static synchronized DatabaseHelper getInstance(Context context) {

        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    // Only the context from the first call is used; later calls return this
                    // instance and ignore their argument.
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public static SQLiteDatabase getDatabase() {
        // Reopens through the helper if the connection was closed elsewhere.
        if (database == null || !database.isOpen()) {
            database = instance.getWritableDatabase();
        }

        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        GlobalTable.createTable(db);
        SchemaTableOne.createTable(db);
        SchemaTableFour.createTable(db);
        SchemaTableTwo.createTable(db);
        MediationHistoryTable.createTable(db);
        SchemaTableThree.createTable(db);
        PingTable.createTable(db);
        TurntableDBHelper.createTable(db);
    }



    /**
     * 按旧版本补建表，未知的旧版本不做处理
     *
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case creates only the tables that did not exist at that version and then leaves the
        // switch to create the turntable table. From version 2 it creates SchemaTableThree and
        // PingTable, then the turntable table; from 4 it adds only the turntable table.
        switch (oldVersion) {
            case 1:{
                SchemaTableFour.createTable(db);
                SchemaTableTwo.createTable(db);
                MediationHistoryTable.createTable(db);
                SchemaTableThree.createTable(db);
                PingTable.createTable(db);
                break;
            }
            case 2:{
                SchemaTableThree.createTable(db);
                PingTable.createTable(db);
                break;
            }
            case 3: {
                PingTable.createTable(db);
                break;
            }
            case 4: {
                break;
            }
            default: {
                // Any other old version returns here, so the turntable table is not created
                // either.
                return;
            }
        }
        TurntableDBHelper.createTable(db);


    }

}
