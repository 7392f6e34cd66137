package com.beltevel.mynote.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.beltevel.mynote.R;

public class NoteActivity extends android.support.v7.a.d
{
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.layout_note);
    a((Toolbar)findViewById(R.id.toolbar_note));
  }
}
