/*
 * Stores questions, each with a list of option strings kept as a single JSON array in one column,
 * and converts rows to and from Model objects. insert adds a row with an id the database assigns,
 * and update rewrites the row with the model's id. delete removes a row, and the two query methods
 * read every row or one row by id. Every instance method locks on the table object and reaches
 * SQLite through DatabaseHelper.getDatabase. Model is Parcelable, so an object read from the table
 * can be passed through a Parcel.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrobex.lib_common.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @FileName: TurntableDBHelper
 */
public class TurntableDBHelper {

    private static final String tableName = "db_turntable";

    /**
     * Cursors are read by index in this order: 0 id, 1 question, 2 options JSON.
     */
    private final String[] columns = {idColumn, questionColumn, optionColumn};
    private static final String idColumn = "id";
    private static final String questionColumn = "question";
    private static final String optionColumn = "option";


    /**
     * 删除
     *
     * @param model
     * @return
     */
    public synchronized boolean delete(Model model) {
        String where = idColumn + "='" + model.id + "'";
        int result = DatabaseHelper.getDatabase().delete(tableName, where, null);
        // True only when a row with the model's id existed and was deleted.
        return result > 0;
    }


    /**
     * 插入
     */
    public synchronized boolean insert(Model model) {
        Gson gson = new Gson();
        // 初始化Content
        ContentValues cv = new ContentValues();
        cv.put(questionColumn, model.question);
        // A null options list is stored as an empty string. query() then reads it back as null,
        // and query(int) as an empty list.
        cv.put(optionColumn, model.options == null ? "" : gson.toJson(model.options));
        // No id is supplied, so AUTOINCREMENT assigns one. model.id is neither used nor updated
        // with the new id.
        long result = DatabaseHelper.getDatabase().replace(tableName, null, cv);

        return result > 0;
    }

    /**
     * 查询全部
     */
    public synchronized List<Model> query() {
        List<Model> list = new ArrayList<>();
        Cursor cursor = DatabaseHelper.getDatabase().query(true, tableName, columns, null, null, null, null, null, null);
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            // An empty column gives a null options list here, unlike query(int), which gives an
            // empty list.
            String option = cursor.getString(2);
            List<String> option_list = null;
            if (!TextUtils.isEmpty(option)) {
                option_list = gson.fromJson(option, new com.google.gson.reflect.TypeToken<List<String>>() {
                }.getType());
            }
            Model model = new Model(cursor.getInt(0), cursor.getString(1), option_list);
            list.add(model);
        }
        cursor.close();
        return list;
    }

    /**
     * 修改
     */
    public synchronized boolean update(Model model) {
        Gson gson = new Gson();
        // 初始化Content
        ContentValues cv = new ContentValues();
        // Putting the id makes replace delete the row holding that id and insert the new values in
        // its place. With no such row, a new row is created with this id.
        cv.put(idColumn, String.valueOf(model.id));
        cv.put(questionColumn, model.question);
        cv.put(optionColumn, model.options == null ? "" : gson.toJson(model.options));
        long result = DatabaseHelper.getDatabase().replace(tableName, null, cv);

        return result > 0;
    }

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                idColumn + " INTEGER PRIMARY KEY ASC AUTOINCREMENT," +
                questionColumn + " VARCHAR," +
                optionColumn + " VARCHAR" +
                ")");
    }


    public synchronized Model query(int id) {
        // If no row matches, this default model is returned unchanged: id -1, empty question and
        // two empty options.
        Model model = new Model();
        // With a limit of "1", the loop below runs at most once.
        Cursor cursor = DatabaseHelper.getDatabase().query(true, tableName, columns, idColumn + " = ?", new String[]{String.valueOf(id)}, null, null, null, "1");
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            String option = cursor.getString(2);
            List<String> option_list;
            if (TextUtils.isEmpty(option)) {
                // An empty stored value becomes an empty list, not null, so callers of this method
                // can iterate options without a null check.
                option_list = new ArrayList<>();
            } else {
                option_list = gson.fromJson(option, new com.google.gson.reflect.TypeToken<List<String>>() {
                }.getType());
            }
            model.id = cursor.getInt(0);
            model.question = cursor.getString(1);
            model.options = option_list;
        }
        cursor.close();
        return model;
    }


    /**
     * 数据模型
     */
    public static class Model implements Parcelable {
        /**
         * query(int) returns this -1 when no row matches the requested id.
         */
        public int id = -1;
        public String question = "";
        //则默认这里填入两个空字符串
        public List<String> options = new ArrayList<>(Arrays.asList("", ""));

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the order id, question, options. The Parcel constructor must
            // read them in the same order, or the values shift.
            dest.writeInt(this.id);
            dest.writeString(this.question);
            dest.writeStringList(this.options);
        }

        public Model() {
        }

        public Model(int id, String question, List<String> options) {
            this.id = id;
            this.question = question;
            this.options = options;
        }

        protected Model(Parcel in) {
            this.id = in.readInt();
            this.question = in.readString();
            // createStringArrayList reads back the list that writeStringList wrote.
            this.options = in.createStringArrayList();
        }

        /**
         * The Parcelable contract requires this static field so that Parcel readers can rebuild a
         * Model.
         */
        public static final Creator<Model> CREATOR = new Creator<Model>() {
            @Override
            public Model createFromParcel(Parcel source) {
                return new Model(source);
            }

            @Override
            public Model[] newArray(int size) {
                return new Model[size];
            }
        };

        @Override
        public String toString() {
            return "Model{" +
                    "id=" + id +
                    ", question='" + question + '\'' +
                    ", option=" + options +
                    '}';
        }
    }


}
