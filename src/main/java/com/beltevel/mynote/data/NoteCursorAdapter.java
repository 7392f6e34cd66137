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

  public NoteCursorAdapter(Context paramContext, Cursor paramCursor)
  {
    super(paramContext, R.layout.list_items, paramCursor, 0);
    this.inflater = LayoutInflater.from(paramContext);
  }

  @Override
  public final void bindView(View paramView, Context paramContext, Cursor paramCursor)
  {
    TextView localTextView1 = paramView.findViewById(R.id.tvTheme);
    TextView localTextView2 = paramView.findViewById(R.id.tvDate);
    TextView localTextView3 = paramView.findViewById(R.id.tvTime);
    TextView localTextView4 = paramView.findViewById(R.id.tvNote);
    localTextView1.setText(paramCursor.getString(paramCursor.getColumnIndex("title")));
    localTextView4.setText(paramCursor.getString(paramCursor.getColumnIndex("note")));
    localTextView2.setText(paramCursor.getString(paramCursor.getColumnIndex("date")));
    localTextView3.setText(paramCursor.getString(paramCursor.getColumnIndex("time")));
  }

  @Override
  public final View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
  {
    return this.inflater.inflate(R.layout.list_items, paramViewGroup, false);
  }
}
