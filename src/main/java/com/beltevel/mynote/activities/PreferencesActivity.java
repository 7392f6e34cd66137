/*
 * Settings screen: it places a new SettingsFragment into R.id.frame_prefs under a toolbar titled
 * with the settings string, and its home arrow finishes the activity.
 */
package com.beltevel.mynote.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.beltevel.mynote.R;
import com.beltevel.mynote.fragments.SettingsFragment;

public class PreferencesActivity extends android.support.v7.a.d
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_prefs);
    Toolbar toolbar = findViewById(R.id.toolbar_prefs);
    toolbar.setTitle(R.string.drawer_item_settings);
    a(toolbar);
    d().b().a(true);
    // A fresh fragment is committed on every onCreate, recreation included, replacing whatever the
    // container held.
    getFragmentManager().beginTransaction().replace(R.id.frame_prefs, new SettingsFragment()).commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case android.R.id.home:
      finish();
      break;
    default:
      break;
    }
    return super.onOptionsItemSelected(item);
  }
}
