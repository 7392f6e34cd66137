/*
 * Handles taps on the swipe-menu buttons of NoteListFragment's rows. It first closes any open
 * multi-selection mode, then branches on the button index. Index 0 looks up the row's _id at the
 * swiped position, stores it in the fragment's selectedId and, depending on DeleteToBin, either
 * moves it to the bin with an undo snackbar or shows a confirm snackbar for outright deletion.
 * Index 1 fills the fragment's SMS intent with the note's title and body and launches it.
 */
package com.beltevel.mynote.fragments;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.beltevel.mynote.R;

final class NoteSwipeItemClickListener implements com.baoyz.swipemenulistview.h {

    final NoteListFragment owner;

    NoteSwipeItemClickListener(NoteListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(int position, int index) {

        // A swipe acts on a single row, so any selection mode still holding checked rows is closed
        // first.
        owner.finishActionMode();
        Log.d("MyLog", "checked items - " + owner.listView.getCheckedItemCount());
        if (owner.listView.getCheckedItemCount() > 0 && owner.actionMode != null) {
            owner.actionMode.finish();
        }

        switch (index) {
            case 0:
                owner.cursor.moveToPosition(position);
                // selectedId lives on the fragment because UndoDeleteCallback and
                // ConfirmDeleteCallback read it from there when their a() runs.
                owner.selectedId = owner.cursor.getLong(owner.cursor.getColumnIndex("_id"));
                Log.d("MyLog", "Deleted item on position - " + position + ", and UID" + owner.selectedId);
                owner.noteRepository.open();

                if (owner.preferences.getBoolean("DeleteToBin", true)) {
                    // The move happens before the snackbar is built; undo reverses it with
                    // restore.
                    owner.noteRepository.moveToBin(owner.selectedId);
                    com.b.a.n snackbar = com.b.a.n.a((Context) owner.getActivity())
                            .a(R.string.snack_message_delete_swipe);
                    snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                    com.b.a.n undoSnackbar = snackbar.b(R.string.snack_action_undo);
                    undoSnackbar.g_2 = new UndoDeleteCallback(this);
                    undoSnackbar.c = Color.rgb(86, 87, 86);
                    undoSnackbar.d = Color.rgb(167, 171, 169);
                    undoSnackbar.e = Color.rgb(30, 197, 247);
                    undoSnackbar.b = com.b.a.x.LENGTH_SHORT;
                    undoSnackbar.f = true;
                    undoSnackbar.a(owner.getActivity());

                    // Refreshed after the snackbar is shown so the binned row leaves the list.
                    owner.refreshList(owner.getActivity().getApplicationContext(), owner.sortByTheme);
                } else {
                    // Bin disabled: the row stays until ConfirmDeleteCallback deletes it.
                    com.b.a.n snackbar = com.b.a.n.a(owner.getActivity().getApplicationContext())
                            .a(R.string.snack_message_clear_swipe)
                            .b(R.string.snack_label_clear);
                    snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                    snackbar.g_2 = new ConfirmDeleteCallback(this);
                    snackbar.c = Color.rgb(86, 87, 86);
                    snackbar.d = Color.rgb(167, 171, 169);
                    snackbar.e = Color.rgb(30, 197, 247);
                    snackbar.b = com.b.a.x.LENGTH_SHORT;
                    snackbar.f = true;
                    snackbar.a(owner.getActivity());
                }
                break;

            case 1:
                owner.cursor.moveToPosition(position);
                String title = owner.cursor.getString(owner.cursor.getColumnIndex("title"));
                String shortNote = owner.cursor.getString(owner.cursor.getColumnIndex("note"));
                // The sms_body text is the title, a space, a newline, then the note body.
                owner.smsIntent.putExtra("sms_body", title + " \n" + shortNote);
                owner.startActivity(owner.smsIntent);
                Log.d("MyLog", "SMS!!!");
                break;
        }
        return false;
    }
}
