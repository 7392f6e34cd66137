/*
 * Negative-button handler for the change-password dialog built by ChangePasswordClickListener. It
 * only closes the dialog and leaves the stored password as it is.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;

final class CancelChangePasswordListener implements DialogInterface.OnClickListener {
    final ChangePasswordClickListener parent;

    CancelChangePasswordListener(ChangePasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
