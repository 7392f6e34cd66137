/*
 * Handles taps on the two swipe buttons of the PrivateNotesFragment list, where position is the
 * row and index is the button. Button 0 reads the row's _id and, depending on "DeleteToBin",
 * either bins the note with an undo snackbar or shows a snackbar whose action deletes it. Button 1
 * starts the fragment's SMS intent with the row's title and body. Every path returns false.
 */
package com.beltevel.mynote.fragments;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.beltevel.mynote.R;

final class SwipeItemClickListener implements com.baoyz.swipemenulistview.h {
    final PrivateNotesFragment fragment;

    SwipeItemClickListener(PrivateNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(int position, int index) {
        fragment.finishActionMode();
        // The indexes follow the order in which SwipeMenuBuilder adds its items: delete first, SMS
        // second.
        switch (index) {
            case 0:
                // Moves the cursor to the swiped list position and keeps its _id in
                // fragment.selectedId for the listeners that run later.
                fragment.cursor.moveToPosition(position);
                fragment.selectedId = fragment.cursor.getLong(fragment.cursor.getColumnIndex("_id"));
                Log.d(fragment.logTag, "Deleted item on position - " + position + ", and UID" + fragment.selectedId);
                // Opened before both branches: the bin branch writes at once, while the other
                // branch leaves the write to its listener.
                fragment.noteRepository.open();

                // "DeleteToBin" defaults to true, so by default a swipe moves the note to the bin
                // at once and the action restores it. Otherwise nothing is removed yet; the row is
                // deleted only when the action runs DeleteSwipedListener.
                if (fragment.prefs.getBoolean("DeleteToBin", true)) {

                    /* Place note to bin  */
                    fragment.noteRepository.moveToBin(fragment.selectedId);

                    // Built from the activity, while the other branch builds its snackbar from the
                    // application context.
                    com.b.a.n snackbar =
                            com.b.a.n
                                    .a((Context) fragment.getActivity())
                                    .a(R.string.snack_message_delete_swipe);
                    snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                    com.b.a.n undoSnackbar =
                            snackbar
                                    .b(R.string.snack_action_undo);
                    // UndoRestoreListener reads fragment.selectedId when it runs, so that id must
                    // not change before then.
                    undoSnackbar
                            .g_2 =
                            new UndoRestoreListener(this);

                    // Uses the same three colors and the same short length as the other branch, so
                    // both snackbars look alike.
                    undoSnackbar.c = Color.rgb(0x56,
                            0x57, 0x56);
                    undoSnackbar.d = Color.rgb(0xa7,
                            0xab, 0xa9);
                    undoSnackbar.e = Color.rgb(0x1e,
                            0xc5, 0xf7);

                    undoSnackbar.b = com.b.a.x.LENGTH_SHORT;
                    undoSnackbar.f = true;
                        /* Show Snackbar with background and action button color  */
                    undoSnackbar.a(fragment.getActivity());
                    /* Call method for reload current items to ListView */
                    fragment.loadNotes(fragment.
                            getActivity()
                            .getApplicationContext(),
                            fragment.sortByTheme);

                } else {

                    com.b.a.n snackbar =
                            com.b.a.n.a(fragment.getActivity().getApplicationContext())
                                    .a(R.string.snack_message_clear_swipe)
                                    .b(R.string.snack_label_clear);
                    snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                    snackbar.g_2 = new DeleteSwipedListener(this);
                    snackbar.c = Color.rgb(0x56,
                            0x57, 0x56);
                    snackbar.d = Color.rgb(0xa7,
                            0xab, 0xa9);
                    snackbar.e = Color.rgb(0x1e,
                            0xc5, 0xf7);
                    snackbar.b = com.b.a.x.LENGTH_SHORT;
                    snackbar.f = true;

                    snackbar.a(fragment.getActivity());
                }
                break;
            case 1:
                // Moves to the swiped row before reading, and leaves the cursor there afterwards.
                fragment.cursor.moveToPosition(position);
                String title =

                        fragment.cursor.getString(fragment.cursor.getColumnIndex("title"));
                String note =
                        fragment.cursor.getString(fragment.cursor.getColumnIndex("note"));
                // smsIntent is shared, so sms_body is overwritten on each use; its text is the
                // title, a newline, then the body.
                fragment
                        .smsIntent.putExtra("sms_body", title + "\n"
                        + note);
                fragment.startActivity(fragment.smsIntent);
                Log.d(fragment.logTag, "SMS!!!");
                break;
        }
        return false;
    }
}
