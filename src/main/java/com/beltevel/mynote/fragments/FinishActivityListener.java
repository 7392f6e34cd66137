/*
 * Dialog button handler that finishes the activity hosting the given FragmentNoteView, closing
 * that screen with no other action.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    final FragmentNoteView noteView;

    FinishActivityListener(FragmentNoteView view) {
        noteView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.noteView.getActivity().finish();
    }
}
