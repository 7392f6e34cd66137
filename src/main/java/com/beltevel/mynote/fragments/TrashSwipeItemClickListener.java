/*
 * Handles the two swipe buttons on trash rows. Both cases first read the swiped row's _id from the
 * fragment's cursor into selectedId. Index 0 only shows a confirm snackbar whose ClearCallback
 * deletes the row permanently; index 1 restores the row right away, reloads the list, and offers
 * an undo snackbar whose UndoRestoreCallback moves it back to the bin.
 */
package com.beltevel.mynote.fragments;

import android.content.Context;
import android.graphics.Color;

import com.beltevel.mynote.R;

final class TrashSwipeItemClickListener implements com.baoyz.swipemenulistview.h {

    final TrashFragment fragment;
    final Context context;

    TrashSwipeItemClickListener(TrashFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public boolean a(int pos, int index) {
        // Closes any open selection mode before acting on a single row.
        fragment.finishActionMode();
        switch (index) {
            case 0: {
                fragment.cursor.moveToPosition(pos);
                // Set before the snackbar because ClearCallback reads selectedId from the fragment
                // later.
                fragment.selectedId = fragment.cursor.getLong(fragment.cursor.getColumnIndex("_id"));
                com.b.a.n snackbar = com.b.a.n.a(context)
                        .a(R.string.snack_message_clear_swipe)
                        .b(R.string.snack_label_clear);
                snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                snackbar.g_2 = new ClearCallback(this);
                snackbar.c = Color.rgb(86, 87, 86);
                snackbar.d = Color.rgb(167, 171, 169);
                snackbar.e = Color.rgb(30, 197, 247);
                snackbar.b = com.b.a.x.LENGTH_SHORT;
                snackbar.f = true;
                snackbar.a(fragment.getActivity());
                break;
            }

            case 1: {
                fragment.cursor.moveToPosition(pos);
                fragment.selectedId = fragment.cursor.getLong(fragment.cursor.getColumnIndex("_id"));
                // Reopened because the last loadTrash closed the helper.
                fragment.noteDb.open();
                fragment.noteDb.restore(fragment.selectedId);
                // Reloaded before the snackbar so the restored row is already gone from the trash
                // view.
                fragment.loadTrash(context, fragment.sortByTheme);
                com.b.a.n snackbar = com.b.a.n.a(context)
                        .a(R.string.snack_message_restore_swipe)
                        .b(R.string.snack_action_undo);
                snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                snackbar.g_2 = new UndoRestoreCallback(this);
                snackbar.c = Color.rgb(86, 87, 86);
                snackbar.d = Color.rgb(167, 171, 169);
                snackbar.e = Color.rgb(30, 197, 247);
                snackbar.b = com.b.a.x.LENGTH_SHORT;
                snackbar.f = true;
                snackbar.a(fragment.getActivity());
                break;
            }
        }
        return false;
    }
}
