/*
 * Negative-button handler for MainActivity's password-entry dialog: a click just dismisses the
 * dialog and leaves the current screen as it was.
 */
package com.beltevel.mynote.activities;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  DismissDialogListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
