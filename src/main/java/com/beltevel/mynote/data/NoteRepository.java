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

  public NoteRepository(Context paramContext)
  {
    this.context = paramContext;
  }

  public static ContentValues buildValues(String paramString1, String paramString2, String paramString3, String paramString4, int paramInt)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("date", paramString1);
    localContentValues.put("time", paramString2);
    localContentValues.put("title", paramString3);
    localContentValues.put("note", paramString4);
    localContentValues.put("private", Integer.valueOf(paramInt));
    localContentValues.put("deleted", Integer.valueOf(0));
    return localContentValues;
  }

  public final NoteRepository open()
  {
    if (this.dbHelper != null)
      this.dbHelper.close();
    this.dbHelper = new NoteDbHelper(this.context);
    this.db = this.dbHelper.getWritableDatabase();
    return this;
  }

  public final void moveToBin(long paramLong)
  {
    this.db.execSQL("UPDATE notes_tbl SET deleted = 1 WHERE _id = " + paramLong);
  }

  public final void restore(long paramLong)
  {
    this.db.execSQL("UPDATE notes_tbl SET deleted = 0 WHERE _id = " + paramLong);
  }

  public final void deleteNote(long paramLong)
  {
    this.db.delete("notes_tbl", "_id = " + paramLong, null);
  }

  public final Cursor getNote(long paramLong)
  {
    return this.db.rawQuery("SELECT * FROM notes_tbl WHERE _id = " + paramLong, null);
  }
}
