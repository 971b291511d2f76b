/*
 * Opens wallpaper.db at version 1, creates the catlist table of cid and name text columns when the
 * database is first created, and runs raw SQL against it.
 */
package com.app.utils;

import android.content.Context;
import android.database.sqlite.*;

public final class DBHelper extends SQLiteOpenHelper {

   public DBHelper(Context context) { super(context, "wallpaper.db", null, 1); }

   @Override
   public void onCreate(SQLiteDatabase db) { db.execSQL("create table catlist (cid text, name text)"); }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   public void executeSql(String sql) { getWritableDatabase().execSQL(sql); }
}
