/*
 * Gives callers one entry point that opens the database, and one shared access object per table.
 * init must run before any table method, because the table classes reach SQLite through
 * DatabaseHelper.getDatabase, which relies on the helper that init creates. Each getter builds its
 * object on first use with a double-checked lock on the DatabaseManager class. All getters share
 * that one lock, and each returns the same object on every later call.
 */
package com.ralrobex.lib_common.database;

import android.content.Context;

import com.ralrobex.lib_common.db.DBHelper.GlobalTable;
import com.ralrobex.lib_common.db.DBHelper.MediationHistoryTable;
import com.ralrobex.lib_common.db.DBHelper.PingTable;
import com.ralrobex.lib_common.db.DBHelper.SchemaTableFour;
import com.ralrobex.lib_common.db.DBHelper.SchemaTableOne;
import com.ralrobex.lib_common.db.DBHelper.SchemaTableThree;
import com.ralrobex.lib_common.db.DBHelper.SchemaTableTwo;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;

/**
 * Table管理类
 */
public class DatabaseManager {

    public static void init(Context context) {
        // The return value is dropped; the call is made to build the helper and so open, create or
        // upgrade the database file.
        DatabaseHelper.getInstance(context);
    }



    //--------------------------------------Table区--------------------------------------

    private static SchemaTableTwo schemaTableTwo;
    /**
     * Each field stays null until its getter first runs, then keeps that one instance for the life
     * of the process.
     */
    private static GlobalTable globalTable;
    private static MediationHistoryTable mediationHistoryTable;
    private static PingTable pingTable;
    private static SchemaTableThree schemaTableThree;
    private static TurntableDBHelper turntableTable;
    private static SchemaTableFour schemaTableFour;
    private static SchemaTableOne schemaTableOne;

    public static SchemaTableTwo getSchemaTableTwo() {
        // The unlocked check skips locking once the object exists. The second check inside the
        // lock stops two threads that both saw null from building two objects.
        if (schemaTableTwo == null) {
            synchronized (DatabaseManager.class) {
                if (schemaTableTwo == null) {
                    schemaTableTwo = new SchemaTableTwo();
                }
            }
        }
        return schemaTableTwo;
    }


    /**
     * GlobalTable keeps only a fixed column array, so one shared instance carries no state tied to
     * a caller.
     */
    public static GlobalTable getGlobalTable() {
        if (globalTable == null) {
            synchronized (DatabaseManager.class) {
                if (globalTable == null) {
                    globalTable = new GlobalTable();
                }
            }
        }
        return globalTable;
    }

    public static MediationHistoryTable getMediationHistoryTable() {
        if (mediationHistoryTable == null) {
            synchronized (DatabaseManager.class) {
                if (mediationHistoryTable == null) {
                    mediationHistoryTable = new MediationHistoryTable();
                }
            }
        }
        return mediationHistoryTable;
    }

    /**
     * PingTable's methods lock on the instance, so returning one shared object makes every caller
     * use the same lock.
     */
    public static PingTable getPingTable() {
        if (pingTable == null) {
            synchronized (DatabaseManager.class) {
                if (pingTable == null) {
                    pingTable = new PingTable();
                }
            }
        }
        return pingTable;
    }

    public static SchemaTableThree getSchemaTableThree() {
        if (schemaTableThree == null) {
            synchronized (DatabaseManager.class) {
                if (schemaTableThree == null) {
                    schemaTableThree = new SchemaTableThree();
                }
            }
        }
        return schemaTableThree;
    }

    /**
     * TurntableDBHelper's methods also lock on the instance, so sharing one object makes that lock
     * cover all callers.
     */
    public static TurntableDBHelper getTurntableTable() {
        if (turntableTable == null) {
            synchronized (DatabaseManager.class) {
                if (turntableTable == null) {
                    turntableTable = new TurntableDBHelper();
                }
            }
        }
        return turntableTable;
    }

    public static SchemaTableFour getSchemaTableFour() {
        if (schemaTableFour == null) {
            synchronized (DatabaseManager.class) {
                if (schemaTableFour == null) {
                    schemaTableFour = new SchemaTableFour();
                }
            }
        }
        return schemaTableFour;
    }

    public static SchemaTableOne getSchemaTableOne() {
        if (schemaTableOne == null) {
            synchronized (DatabaseManager.class) {
                if (schemaTableOne == null) {
                    schemaTableOne = new SchemaTableOne();
                }
            }
        }
        return schemaTableOne;
    }
}
