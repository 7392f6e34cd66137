/*
 * Confirms deletion of the note on the row FragmentNoteView's cursor currently points at, then
 * finishes the hosting activity.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;
import android.util.Log;

final class DeleteNoteListener implements DialogInterface.OnClickListener {
    final FragmentNoteView noteView;

    DeleteNoteListener(FragmentNoteView view) {
        noteView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // DeleteToBin defaults to true here, so with no saved setting the note goes to the bin via
        // moveToBin. Otherwise deleteNote is called. Both paths read the _id column of the
        // cursor's current row.
        if (this.noteView.preferences.getBoolean("DeleteToBin", true)) {
            FragmentNoteView fragment = this.noteView;
            Log.d("MyLog", "item for delete - " + fragment.cursor.getLong(fragment.cursor.getColumnIndex("_id")));
            fragment.noteRepository.moveToBin(fragment.cursor.getLong(fragment.cursor.getColumnIndex("_id")));
        } else {
            FragmentNoteView fragment = this.noteView;
            fragment.noteRepository.deleteNote(fragment.cursor.getLong(fragment.cursor.getColumnIndex("_id")));
        }
        this.noteView.getActivity().finish();
    }
}
