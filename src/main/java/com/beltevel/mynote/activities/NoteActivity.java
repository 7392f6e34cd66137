/*
 * Inflates layout_note after the superclass setup, then passes that layout's toolbar view to the
 * inherited a.
 */
package com.beltevel.mynote.activities;

import android.os.Bundle;

import com.beltevel.mynote.R;

public class NoteActivity extends android.support.v7.a.d
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_note);
    a(findViewById(R.id.toolbar_note));
  }
}
