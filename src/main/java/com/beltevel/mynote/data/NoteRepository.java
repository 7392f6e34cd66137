/*
 * Wraps the notes SQLite database. open() creates a NoteDbHelper and a writable handle, after
 * which the other methods act on notes_tbl rows by _id. Moving to the bin and restoring only flip
 * the deleted column between 1 and 0, while deleteNote removes the row.
 */
package com.beltevel.mynote.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beltevel.mynote.db.NoteDbHelper;

public final class NoteRepository
{
  private Context context;
  public SQLiteDatabase db;
  public NoteDbHelper dbHelper;

  public NoteRepository(Context context)
  {
    this.context = context;
  }

  /**
   * Builds a row for insertion: new notes always start with deleted = 0, and privateFlag goes into
   * the private column as given.
   */
  public static ContentValues buildValues(String date, String time, String title, String note, int privateFlag)
  {
    ContentValues values = new ContentValues();
    values.put("date", date);
    values.put("time", time);
    values.put("title", title);
    values.put("note", note);
    values.put("private", Integer.valueOf(privateFlag));
    values.put("deleted", Integer.valueOf(0));
    return values;
  }

  /**
   * Must run before any other instance method, since db is null until then; calling it again
   * closes the previous helper first.
   */
  public final NoteRepository open()
  {
    if (this.dbHelper != null)
      this.dbHelper.close();
    this.dbHelper = new NoteDbHelper(this.context);
    this.db = this.dbHelper.getWritableDatabase();
    return this;
  }

  public final void moveToBin(long id)
  {
    this.db.execSQL("UPDATE notes_tbl SET deleted = 1 WHERE _id = " + id);
  }

  public final void restore(long id)
  {
    this.db.execSQL("UPDATE notes_tbl SET deleted = 0 WHERE _id = " + id);
  }

  public final void deleteNote(long id)
  {
    this.db.delete("notes_tbl", "_id = " + id, null);
  }

  public final Cursor getNote(long id)
  {
    return this.db.rawQuery("SELECT * FROM notes_tbl WHERE _id = " + id, null);
  }
}
