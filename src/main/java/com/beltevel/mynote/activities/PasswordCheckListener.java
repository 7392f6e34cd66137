/*
 * Positive-button handler for MainActivity's password-entry dialog. It checks the typed text
 * against the stored "UserPassword" value with PasswordHash.matches. On success it swaps the
 * private notes fragment into R.id.group_fragment with a back-stack entry and retitles the
 * toolbar; otherwise a toast reports a wrong password.
 */
package com.beltevel.mynote.activities;

import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.widget.Toast;

import com.beltevel.mynote.R;
import com.beltevel.mynote.data.PasswordHash;

final class PasswordCheckListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  PasswordCheckListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With no stored password, the comparison uses the default "no pass"; DrawerItemListener only
    // opens this dialog once "UserPassword" exists.
    if ((null != this.activity.passwordInput) && (PasswordHash.matches(this.activity.passwordInput.getText().toString(), this.activity.prefs.getString("UserPassword", "no pass"))))
    {
      // A password kept in plain text by an earlier version is stored hashed from now on
      if (this.activity.passwordInput.getText().toString().equals(this.activity.prefs.getString("UserPassword", "no pass")))
        this.activity.prefs.edit().putString("UserPassword", PasswordHash.hash(this.activity.passwordInput.getText().toString())).apply();
      FragmentTransaction transaction = this.activity.getFragmentManager().beginTransaction();
      transaction.replace(R.id.group_fragment, this.activity.privateNotesFragment);
      transaction.addToBackStack("AddedPrivateNotesFragment");
      transaction.commit();
      this.activity.toolbar.setTitle(R.string.drawer_item_private);
    }
    else
    {
      Toast.makeText(this.activity, this.activity.getString(R.string.message_wrong_pass), Toast.LENGTH_LONG).show();
    }
  }
}
