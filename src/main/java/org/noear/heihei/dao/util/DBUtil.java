/*
 * Keeps pushed notices in one SQLite table and serves them a page at a time. Each public method
 * builds its own helper from App's context and runs one statement. The helper, and so the
 * database, is closed by try-with-resources before the callback runs. Callbacks therefore run
 * synchronously on the caller's thread, and callers read results such as counts as soon as the
 * call returns.
 */
package org.noear.heihei.dao.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import me.noear.exts.Act1;

import org.noear.heihei.App;
import org.noear.heihei.model.NoticeInfoModel;

/**
 * The notices, in SQLite. Each call opens the database, answers its callback and closes it.
 */
public class DBUtil {

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Database version 1. onUpgrade does nothing, so if the schema changes under a higher
            // version, the existing table is left exactly as it was.
            super(context, "heihei.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT ids grow in insertion order, and queryNoticeData relies on that to
            // list the newest first.
            db.execSQL("CREATE TABLE notice (id INTEGER PRIMARY KEY AUTOINCREMENT, msg TEXT, time TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static void addNotice(String msg, String time) {
        try (Helper helper = new Helper(App.getContext())) {
            // Values are bound, so text containing quotes is stored as it is, and a null msg is
            // stored as NULL.
            helper.getWritableDatabase().execSQL("INSERT INTO notice (msg, time) VALUES (?, ?)", new Object[]{msg, time});
        }
    }

    /**
     * Hands callback the page-th page of size notices, newest first, in a list it may change.
     */
    public static void queryNoticeData(int page, int size, Act1<List<NoticeInfoModel>> callback) {
        List<NoticeInfoModel> list = new ArrayList<>();
        // page is zero-based: page 2 with size 20 gives LIMIT 20 OFFSET 40, which is rows 41 to 60
        // counted from the newest. The cursor is declared after the helper, so it is closed first.
        try (Helper helper = new Helper(App.getContext());
             Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT msg, time FROM notice ORDER BY id DESC LIMIT ? OFFSET ?",
                     new String[]{String.valueOf(size), String.valueOf(page * size)})) {
            while (cursor.moveToNext()) {
                list.add(new NoticeInfoModel(cursor.getString(0), cursor.getString(1)));
            }
        }
        // Runs after the database is closed; the list is empty when the page lies past the last
        // row.
        callback.run(list);
    }

    /**
     * Deletes every notice, then hands callback how many there were.
     */
    public static void clearData(Act1<Integer> callback) {
        int count;
        try (Helper helper = new Helper(App.getContext())) {
            // A null where clause deletes every row and returns how many were removed.
            count = helper.getWritableDatabase().delete("notice", null, null);
        }
        callback.run(count);
    }
}
