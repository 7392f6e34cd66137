package com.beltevel.mynote.fragments;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.beltevel.mynote.R;

/**
 * Handles taps on swipe buttons. index follows the order in which SwipeMenuBuilder adds the
 * buttons.
 */
final class SwipeItemClickListener implements com.baoyz.swipemenulistview.h {
    final PrivateNotesFragment fragment;

    SwipeItemClickListener(PrivateNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(int position, int index) {
        // Closes any multi-choice mode before acting on a single row.
        fragment.finishActionMode();
        switch (index) {
            case 0:
                // Moves the cursor to the swiped list position and keeps its _id in
                // fragment.timestamp for the listeners that run later.
                fragment.cursor.moveToPosition(position);
                fragment.timestamp = fragment.cursor.getLong(fragment.cursor.getColumnIndex("_id"));
                Log.d(fragment.logTag, "Deleted item on position - " + position + ", and UID" + fragment.timestamp);
                fragment.dbHelper.open();

                // "DeleteToBin" defaults to true, so by default a swipe moves the note to the bin
                // at once and the action restores it. Otherwise nothing is removed yet; the row is
                // deleted only when the action runs UndoDeleteListener.
                if (fragment.prefs.getBoolean("DeleteToBin", true)) {

                    /* Place note to bin  */
                    fragment.dbHelper.moveToBin(fragment.timestamp);

                    com.b.a.n snackbar =
                            com.b.a.n
                                    .a((Context) fragment.getActivity())
                                    .a(R.string.snack_message_delete_swipe);
                    snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                    com.b.a.n snackbarlistener =
                            snackbar
                                    .b(R.string.snack_action_undo);
                    snackbarlistener
                            .g_2 =
                            new UndoRestoreListener(this);

                    snackbarlistener.c = Color.rgb(0x56,
                            0x57, 0x56);
                    snackbarlistener.d = Color.rgb(0xa7,
                            0xab, 0xa9);
                    snackbarlistener.e = Color.rgb(0x1e,
                            0xc5, 0xf7);

                    snackbarlistener.b = com.b.a.x.LENGTH_SHORT;
                    snackbarlistener.f = true;
                        /* Show Snackbar with background and action button color  */
                    snackbarlistener.a(fragment.getActivity());
                    /* Call method for reload current items to ListView */
                    fragment.loadNotes(fragment.
                            getActivity()
                            .getApplicationContext(),
                            fragment.sortByTheme);

                } else {

                    // The database is unchanged here, so the list is not reloaded.
                    com.b.a.n snackbarlistener =
                            com.b.a.n.a(fragment.getActivity().getApplicationContext())
                                    .a(R.string.snack_message_clear_swipe)
                                    .b(R.string.snack_label_clear);
                    snackbarlistener.a_4 = com.b.a.a.a.MULTI_LINE;
                    snackbarlistener.g_2 = new UndoDeleteListener(this);
                    snackbarlistener.c = Color.rgb(0x56,
                            0x57, 0x56);
                    snackbarlistener.d = Color.rgb(0xa7,
                            0xab, 0xa9);
                    snackbarlistener.e = Color.rgb(0x1e,
                            0xc5, 0xf7);
                    snackbarlistener.b = com.b.a.x.LENGTH_SHORT;
                    snackbarlistener.f = true;

                    snackbarlistener.a(fragment.getActivity());
                }
                break;
            case 1:
                fragment.cursor.moveToPosition(position);
                // Reads the row at the same position, giving the message body "title\nnote".
                String title =

                        fragment.cursor.getString(fragment.cursor.getColumnIndex("title"));
                String note =
                        fragment.cursor.getString(fragment.cursor.getColumnIndex("note"));
                fragment
                        .viewIntent.putExtra("sms_body", title + "\n"
                        + note);
                // putExtra replaces the previous "sms_body", so each send carries only this note.
                fragment.startActivity(fragment.viewIntent);
                Log.d(fragment.logTag, "SMS!!!");
                break;
        }
        return false;
    }
}
