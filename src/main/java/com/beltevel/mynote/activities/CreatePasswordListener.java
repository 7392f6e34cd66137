/*
 * Handles the confirm button of the password-creation dialog, reading the two EditText fields that
 * DrawerItemListener inflated for it. Entries shorter than four characters are refused. Matching
 * entries are stored under "UserPassword" through the activity's shared editor, and a mismatch
 * shows a toast.
 */
package com.beltevel.mynote.activities;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.beltevel.mynote.R;
import com.beltevel.mynote.data.PasswordHash;

final class CreatePasswordListener
  implements DialogInterface.OnClickListener
{
  final DrawerItemListener owner;
  final EditText password;
  final EditText retryPassword;

  CreatePasswordListener(DrawerItemListener owner, EditText password, EditText retryPassword)
  {
    this.owner = owner;
    this.password = password;
    this.retryPassword = retryPassword;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // If either field is under four characters, the attempt is refused; for example, "abc" and
    // "abcd" fail here before any comparison is made.
    if ((this.password.getText().length() < 4) || (this.retryPassword.getText().length() < 4))
    {
      Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getResources().getString(R.string.message_password_small), Toast.LENGTH_LONG).show();
    }
    else if (this.password.getText().toString().equals(this.retryPassword.getText().toString()))
    {
      // Relies on DrawerItemListener having set prefsEditor to a fresh editor just before showing
      // the dialog. The value saved is PasswordHash.hash of the entry, which PasswordCheckListener
      // later tests with PasswordHash.matches.
      this.owner.activity.prefsEditor.putString("UserPassword", PasswordHash.hash(this.password.getText().toString()));
      this.owner.activity.prefsEditor.apply();
      Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getResources().getString(R.string.message_password_created), Toast.LENGTH_LONG).show();
    }
    else
    {
      Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.message_password_noequals), Toast.LENGTH_LONG).show();
      Log.d("MyLog", "Length pass" + this.password.getText().length());
    }
  }
}
