/*
 * Adapts a notes cursor to list rows. newView inflates R.layout.list_items, and bindView fills the
 * title, note, date and time TextViews from the cursor columns of those names. The cursor must
 * therefore contain "title", "note", "date" and "time" columns, as NoteRepository.buildValues
 * writes them.
 */
package com.beltevel.mynote.data;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.beltevel.mynote.R;

public final class NoteCursorAdapter extends ResourceCursorAdapter
{
  LayoutInflater inflater;

  public NoteCursorAdapter(Context context, Cursor cursor)
  {
    // Flags 0 turn off automatic requery and content observing, so the list only changes when a
    // new cursor is supplied.
    super(context, R.layout.list_items, cursor, 0);
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public final void bindView(View view, Context context, Cursor cursor)
  {
    TextView titleView = view.findViewById(R.id.tvTheme);
    TextView dateView = view.findViewById(R.id.tvDate);
    TextView timeView = view.findViewById(R.id.tvTime);
    TextView noteView = view.findViewById(R.id.tvNote);
    titleView.setText(cursor.getString(cursor.getColumnIndex("title")));
    noteView.setText(cursor.getString(cursor.getColumnIndex("note")));
    dateView.setText(cursor.getString(cursor.getColumnIndex("date")));
    timeView.setText(cursor.getString(cursor.getColumnIndex("time")));
  }

  @Override
  public final View newView(Context context, Cursor cursor, ViewGroup parent)
  {
    return this.inflater.inflate(R.layout.list_items, parent, false);
  }
}
