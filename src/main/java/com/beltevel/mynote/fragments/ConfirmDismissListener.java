/*
 * Dialog button handler for FragmentNoteView that sets the fragment's editMode flag to true and
 * then closes the dialog.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    final FragmentNoteView noteView;

    ConfirmDismissListener(FragmentNoteView view) {
        noteView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.noteView.editMode = true;
        dialog.dismiss();
    }
}
