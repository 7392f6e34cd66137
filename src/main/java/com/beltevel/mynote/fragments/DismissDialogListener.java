/*
 * Dialog button handler for FragmentNoteView that only closes the dialog. The stored fragment is
 * never read.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final FragmentNoteView noteView;

    DismissDialogListener(FragmentNoteView view) {
        noteView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
