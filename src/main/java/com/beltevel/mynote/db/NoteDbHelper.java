/*
 * Creates the SQLite schema for notes: one table, notes_tbl, with an AUTOINCREMENT _id, date and
 * time text, title and body text, and two integer flags, private and deleted. Any version change
 * drops the table and builds it again, losing every note.
 */
package com.beltevel.mynote.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class NoteDbHelper extends SQLiteOpenHelper {

    public NoteDbHelper(Context context) {
        // Raising this version number makes onUpgrade run, which wipes all stored notes.
        super(context, "MyNoteDb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE `notes_tbl` " +
                "(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `time` TEXT, `title` TEXT," +
                "`note` TEXT, `private` INTEGER, `deleted` INTEGER" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Log.w(NoteDbHelper.class.getName(), "Updating database from version "
                + oldVersion + " to which will destroy all data!");

        db.execSQL("DROP TABLE IF EXISTS notes_tbl");
        onCreate(db);
    }
}
