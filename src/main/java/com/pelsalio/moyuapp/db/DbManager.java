package com.pelsalio.moyuapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's SQLite database at start-up. No code here keeps tables in it yet.
 */
public class DbManager {
    private static final DbManager INSTANCE = new DbManager();

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        new SQLiteOpenHelper(context.getApplicationContext(), "moyu.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }
}
