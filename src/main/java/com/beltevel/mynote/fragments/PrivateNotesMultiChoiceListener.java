/*
 * Drives the multi-select action mode of the private notes list and keeps its working state on the
 * fragment. onCreateActionMode resets checkedPositions and saves the mode,
 * onItemCheckedStateChanged keeps that list and the title count current, and onActionItemClicked
 * acts on what is checked. Delete depends on the DeleteToBin preference: either it bins the notes
 * at once and offers undo, or it only shows a snack whose action goes to DeleteSelectedListener.
 * Share joins the checked notes into one text. Every action ends the mode.
 */
package com.beltevel.mynote.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.beltevel.mynote.R;

import java.util.ArrayList;

final class PrivateNotesMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    final PrivateNotesFragment fragment;

    PrivateNotesMultiChoiceListener(PrivateNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Copied before mode.finish(), because ending the mode makes the list clear its checked
        // choices. checkedIds stays on the fragment, where the listeners created below can reach
        // it.
        this.fragment.checkedIds = this.fragment.listView.getCheckedItemIds();
        switch(item.getItemId()) {
            case R.id.action_mode_delete: {
                fragment.noteRepository.open();
                // DeleteToBin defaults to true, so with no stored setting the checked notes go to
                // the bin.
                if (fragment.prefs.getBoolean("DeleteToBin", true)) {
                    for (int i = 0; i < fragment.checkedIds.length; i++) {
                        fragment.noteRepository.moveToBin(fragment.checkedIds[i]);
                    }
                    // The list is reloaded before the snack appears, so the binned rows are
                    // already gone when undo is offered.
                    fragment.loadNotes(fragment.getActivity().getApplicationContext(), fragment.sortByTheme);
                    com.b.a.n snackbar = com.b.a.n.a((Context) fragment.getActivity()).a(R.string.snack_message_delete_action_mode);
                    snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                    com.b.a.n undoSnackbar = snackbar.b(R.string.snack_action_undo);
                    // RestoreSelectedListener receives this listener, and through it the fragment
                    // and the checkedIds saved above.
                    undoSnackbar.g_2 = new RestoreSelectedListener(this);
                    undoSnackbar.c = Color.rgb(86, 87, 86);
                    undoSnackbar.d = Color.rgb(167, 171, 169);
                    undoSnackbar.e = Color.rgb(30, 197, 247);
                    undoSnackbar.b = com.b.a.x.LENGTH_SHORT;
                    undoSnackbar.f = true;
                    undoSnackbar.a(fragment.getActivity());
                } else {
                    // No row is touched in this branch; the snack's action is handed to
                    // DeleteSelectedListener.
                    com.b.a.n snackbar = com.b.a.n.a(fragment.getActivity().getApplicationContext()).a(R.string.snack_message_clear_swipe).b(R.string.snack_label_clear);
                    snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                    snackbar.g_2 = new DeleteSelectedListener(this);
                    snackbar.c = Color.rgb(86, 87, 86);
                    snackbar.d = Color.rgb(167, 171, 169);
                    snackbar.e = Color.rgb(30, 197, 247);
                    snackbar.b = com.b.a.x.LENGTH_SHORT;
                    snackbar.f = true;
                    snackbar.a(fragment.getActivity());
                }
                break;
            }
            case R.id.action_mode_share: {
                fragment.shareText = new StringBuilder();
                for (int i = 0; i < fragment.checkedIds.length; i++) {
                    // Positions and ids are paired by index i, so checkedPositions must hold at
                    // least as many entries as checkedIds. The positions are in the order the rows
                    // were ticked.
                    fragment.cursor.moveToPosition(fragment.checkedPositions.get(i));
                    String title = fragment.cursor.getString(fragment.cursor.getColumnIndex("title"));
                    String note = fragment.cursor.getString(fragment.cursor.getColumnIndex("note"));
                    fragment.shareText.append(title);
                    fragment.shareText.append("\n");
                    fragment.shareText.append(note);
                    // Each note adds its title, a newline, its text and a --- line. Notes A/B and
                    // C/D give "A\nB\n---\nC\nD\n---\n".
                    fragment.shareText.append("\n---\n");
                }
                fragment.shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.shareText.toString());
                fragment.startActivity(Intent.createChooser(fragment.shareIntent, "Share Text"));
                break;
            }
        }
        mode.finish();
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // A new list for each action mode, so positions from an earlier selection never carry into
        // the next one.
        this.fragment.checkedPositions = new ArrayList<>();
        this.fragment.actionMode = mode;
        this.fragment.getActivity().getMenuInflater().inflate(R.menu.action_mode_main, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override
    public final void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        if (checked) {
            this.fragment.checkedPositions.add(position);
        } else {
            // Integer.valueOf makes this remove by value, not by index. With [2, 5], unchecking
            // row 5 removes the 5, whereas remove(5) would look for index 5 and throw.
            this.fragment.checkedPositions.remove(Integer.valueOf(position));
        }
        // The title shows the count kept by the list itself, for example "3" with three rows
        // checked.
        mode.setTitle("" + this.fragment.listView.getCheckedItemCount());
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // The menu never changes after creation, so nothing is prepared.
        return false;
    }
}
