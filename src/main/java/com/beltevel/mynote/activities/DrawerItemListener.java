/*
 * Reacts to clicks on MainActivity's navigation drawer, choosing the action from the clicked
 * item's a() number. Notes and trash swap their list fragment into R.id.group_fragment with a
 * back-stack entry. Private notes open either the reusable password-entry dialog or a new
 * password-creation dialog. Settings and help start their own activities. Every branch reads and
 * writes MainActivity's package-private fields directly, so onCreate must set those fields before
 * any click arrives.
 */
package com.beltevel.mynote.activities;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.mikepenz.materialdrawer.h;
import com.beltevel.mynote.R;

final class DrawerItemListener
  implements h
{
  final MainActivity activity;

  DrawerItemListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void a(int position, com.mikepenz.materialdrawer.c.a.b drawerItem)
  {
    // The case values 1 to 5 are the numbers MainActivity assigns to its notes, private, trash,
    // settings and help items. Any other value reaches only the closing log line.
    switch (drawerItem.a())
    {
    case 1:
    {
      // When the list is already showing, no transaction is made, so repeated clicks don't stack
      // duplicate back-stack entries.
      if (this.activity.noteListFragment.isVisible())
      {
        this.activity.drawer.a();
        break;
      }
      FragmentTransaction transaction = this.activity.fragmentManager.beginTransaction();
      transaction.replace(R.id.group_fragment, this.activity.noteListFragment);
      transaction.addToBackStack("AddTrashFragment");
      Log.d("MyLog", "click notes");
      transaction.commit();
      break;
    }
    case 2:
    {
      Log.d("MyLog", "Saved password - " + (this.activity.prefs.contains("UserPassword") ? "****" : "no pass"));
      // Whether "UserPassword" exists decides the path: entering an existing password, or creating
      // the first one.
      if (this.activity.prefs.contains("UserPassword"))
      {
        // Clears text left over from an earlier attempt, because the same dialog and field are
        // reused on every visit.
        this.activity.passwordInput.setText("");
        if (this.activity.privateNotesFragment.isVisible())
        {
          this.activity.drawer.a();
          break;
        }
        this.activity.passwordDialog.show();
        break;
      }
      // No password yet: ask the user to create one
      this.activity.prefsEditor = this.activity.prefs.edit();
      View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_cr_pass, null);
      EditText password = dialogView.findViewById(R.id.etCrPassword);
      EditText retryPassword = dialogView.findViewById(R.id.etRetryCrPassword);
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setTitle(R.string.dialog_cr_pass_title).setMessage(R.string.dialog_cr_pass_message).setCancelable(false).setView(dialogView).setPositiveButton(R.string.dialog_cr_pass_done, new CreatePasswordListener(this, password, retryPassword)).setNegativeButton(R.string.dialog_cr_pass_cancel, new CancelPasswordListener(this));
      builder.create().show();
      break;
    }
    case 3:
    {
      this.activity.toolbar.setTitle(R.string.drawer_item_deleted);
      if (this.activity.trashFragment.isVisible())
      {
        this.activity.drawer.a();
        break;
      }
      FragmentTransaction transaction = this.activity.fragmentManager.beginTransaction();
      transaction.replace(R.id.group_fragment, this.activity.trashFragment);
      transaction.addToBackStack("AddTrashFragment");
      transaction.commit();
      break;
    }
    case 4:
    {
      this.activity.startActivity(new Intent(this.activity, PreferencesActivity.class));
      break;
    }
    case 5:
    {
      this.activity.startActivity(new Intent(this.activity, HelpActivity.class));
      break;
    }
    default:
      break;
    }
    Log.d("MyLog", "position - " + position + "\n idetifier - " + drawerItem.a());
  }
}
