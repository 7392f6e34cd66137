/*
 * Handles the cancel button of the password-creation dialog that DrawerItemListener builds. It
 * only shows a long toast, through the owner's activity, saying that no password was set up.
 */
package com.beltevel.mynote.activities;

import android.content.DialogInterface;
import android.widget.Toast;

import com.beltevel.mynote.R;

final class CancelPasswordListener
  implements DialogInterface.OnClickListener
{
  final DrawerItemListener owner;

  CancelPasswordListener(DrawerItemListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.message_no_setup_password), Toast.LENGTH_LONG).show();
  }
}
