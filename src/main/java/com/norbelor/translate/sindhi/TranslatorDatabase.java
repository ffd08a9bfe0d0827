/*
 * Keeps the translation history in one SQLite table through SQLiteOpenHelper. A caller first calls
 * openReadable or openWritable, which stores the database in a field. It then calls queryAll,
 * insert or a delete, and finally close. Calling those methods before an open fails, because the
 * field is still null.
 */
package com.norbelor.translate.sindhi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved translations, one row a pair: both texts, their language codes, the time and the
 * favourite flag. Callers open the database, work on it and close it again.
 */
public class TranslatorDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "translator";
    private SQLiteDatabase database;

    public TranslatorDatabase(Context context) {
        super(context, "translator.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column may be NULL: HistoryActivity trims every value it reads.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " strlang1 TEXT NOT NULL, strlang2 TEXT NOT NULL, taglang1 TEXT NOT NULL,"
                + " taglang2 TEXT NOT NULL, tagTime TEXT NOT NULL, fav TEXT NOT NULL DEFAULT '0')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any change of schema version drops the table, so every saved pair is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void openReadable() {
        database = getReadableDatabase();
    }

    public void openWritable() {
        database = getWritableDatabase();
    }

    public Cursor queryAll() {
        // Ordered by ascending _id, which with AUTOINCREMENT is the order of insertion.
        return database.query(TABLE, null, null, null, null, null, "_id");
    }

    public long insert(String text1, String text2, String lang1, String lang2, String time, String favorite) {
        ContentValues values = new ContentValues();
        values.put("strlang1", text1);
        values.put("strlang2", text2);
        values.put("taglang1", lang1);
        values.put("taglang2", lang2);
        values.put("tagTime", time);
        values.put("fav", favorite);
        // Returns the new row id, or -1 when SQLite rejects the row, for example when a null text
        // breaks a NOT NULL column.
        return database.insert(TABLE, null, values);
    }

    /** Returns whether any row was deleted. */
    public boolean deleteTable(String table) {
        // A null where clause removes every row of the named table. The result depends on the
        // deleted count, so an already empty table gives false.
        return database.delete(table, null, null) > 0;
    }

    /** Returns whether the row was there to delete. */
    public boolean deleteById(int id) {
        return database.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)}) > 0;
    }
}
