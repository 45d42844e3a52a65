/*
 * Stores timed periods in one SQLite table through a singleton holding an SQLiteOpenHelper.
 * initDbHelp must run before add, delete or searchAll, since each of them uses mHelper. add
 * inserts without an id so SQLite assigns one, and searchAll reads rows back by column index,
 * sorted by timeStartLong.
 */
package com.telvalix.xzmsafescreen.Bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the timed periods in SQLite.
 */
public class TimeBeanSqlUtil {
    private static final TimeBeanSqlUtil ourInstance = new TimeBeanSqlUtil();
    private SQLiteOpenHelper mHelper;

    public static TimeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TimeBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Database version 1. onUpgrade is empty, so raising the version would keep the old table
        // unchanged.
        mHelper = new SQLiteOpenHelper(context, "TimeBean.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The column order here is what searchAll's indexes 0 to 5 rely on; reordering
                // columns would shift every field read back.
                db.execSQL("CREATE TABLE TimeBean (id INTEGER PRIMARY KEY AUTOINCREMENT, timeStart TEXT,"
                        + " timeEnd TEXT, timeStartLong INTEGER, timeEndLong INTEGER, color TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void add(TimeBean timeBean) {
        ContentValues values = new ContentValues();
        values.put("timeStart", timeBean.getTimeStart());
        values.put("timeEnd", timeBean.getTimeEnd());
        values.put("timeStartLong", timeBean.getTimeStartLong());
        values.put("timeEndLong", timeBean.getTimeEndLong());
        values.put("color", timeBean.getColor());
        mHelper.getWritableDatabase().insert("TimeBean", null, values);
    }

    public void delete(long id) {
        // An id with no matching row deletes nothing.
        mHelper.getWritableDatabase().delete("TimeBean", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * All periods, the earliest start first.
     */
    public List<TimeBean> searchAll() {
        List<TimeBean> list = new ArrayList<>();
        // Null columns select all of them in table order. Sorting on the numeric start orders
        // periods by time of day.
        Cursor cursor = mHelper.getReadableDatabase().query("TimeBean", null, null, null, null, null, "timeStartLong");
        while (cursor.moveToNext()) {
            list.add(new TimeBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                    cursor.getLong(3), cursor.getLong(4), cursor.getString(5)));
        }
        cursor.close();
        return list;
    }
}
