/*
 * Drives the contextual action mode for multi-selection in NoteListFragment's note list. Creating
 * the mode resets the fragment's selectedItems and stores the mode; each check change adds or
 * removes a position and retitles the bar with the checked count. An action click snapshots the
 * checked row ids into selectedIds, then either shares the checked notes as one text through a
 * chooser, or deletes them: to the bin with an undo snackbar when DeleteToBin is on, or through a
 * confirm snackbar that deletes outright. Every action click ends the mode.
 */
package com.beltevel.mynote.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.Toast;

import com.beltevel.mynote.R;

import java.util.ArrayList;

final class NoteMultiChoiceListener implements AbsListView.MultiChoiceModeListener {

    final NoteListFragment owner;

    NoteMultiChoiceListener(NoteListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // A fresh list for each mode, so positions from an earlier selection are not carried into
        // sharing.
        owner.selectedItems = new ArrayList<>();
        owner.actionMode = mode;
        owner.getActivity().getMenuInflater().inflate(R.menu.action_mode_main, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mode.finish();
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

        // Captured before the switch so both branches, and the undo or confirm callbacks that read
        // this field later, see the same ids.
        owner.selectedIds = owner.listView.getCheckedItemIds();

        switch (item.getItemId()) {
            case R.id.action_mode_share:
                owner.textBuilder = new StringBuilder();

                for (int i = 0; i < owner.selectedIds.length; i++) {
                    // Rows are located by the list positions collected in selectedItems, in the
                    // order they were checked.
                    owner.cursor.moveToPosition(owner.selectedItems.get(i));
                    String title = owner.cursor.getString(owner.cursor.getColumnIndex("title"));
                    String note = owner.cursor.getString(owner.cursor.getColumnIndex("note"));
                    // Each note becomes its title, a newline, its body, then a --- separator line;
                    // e.g. title A with body x adds A, x and --- as three lines.
                    owner.textBuilder.append(title).append("\n").append(note).append("\n---\n");
                }
                owner.shareIntent.putExtra(Intent.EXTRA_TEXT, owner.textBuilder.toString());
                owner.startActivity(Intent.createChooser(owner.shareIntent, "Share Text"));
                break;
            case R.id.action_mode_delete:
                owner.noteRepository.open();
                // DeleteToBin counts as true when the preference was never saved.
                if (owner.preferences.getBoolean("DeleteToBin", true)) {
                    for (int i = 0; i < owner.selectedIds.length; i++) {
                        owner.noteRepository.moveToBin(owner.selectedIds[i]);
                    }
                    // Refreshed straight after binning so the rows leave the list before the undo
                    // snackbar appears.
                    owner.refreshList(owner.getActivity().getApplicationContext(), owner.sortByTheme);

                    com.b.a.n snackbar = com.b.a.n.a((Context) owner.getActivity())
                            .a(R.string.snack_message_delete_action_mode);
                    snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                    com.b.a.n undoSnackbar = snackbar.b(R.string.snack_action_undo);
                    // Undo restores every id in selectedIds through UndoDeleteSelectedCallback.
                    undoSnackbar.g_2 = new UndoDeleteSelectedCallback(this);
                    undoSnackbar.c = Color.rgb(86, 87, 86);
                    undoSnackbar.d = Color.rgb(167, 171, 169);
                    undoSnackbar.e = Color.rgb(30, 197, 247);
                    undoSnackbar.b = com.b.a.x.LENGTH_SHORT;
                    undoSnackbar.f = true;
                    undoSnackbar.a(owner.getActivity());

                } else {
                    // Bin disabled: nothing is deleted in this branch; deletion happens in
                    // ConfirmDeleteSelectedCallback.
                    com.b.a.n snackbar = com.b.a.n.a(owner.getActivity().getApplicationContext())
                            .a(R.string.snack_message_clear_swipe)
                            .b(R.string.snack_label_clear);
                    snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                    snackbar.g_2 = new ConfirmDeleteSelectedCallback(this);
                    snackbar.c = Color.rgb(86, 87, 86);
                    snackbar.d = Color.rgb(167, 171, 169);
                    snackbar.e = Color.rgb(30, 197, 247);
                    snackbar.b = com.b.a.x.LENGTH_SHORT;
                    snackbar.f = true;
                    snackbar.a(owner.getActivity());

                    Toast.makeText(owner.getActivity().getApplicationContext(), "Delete without bin", Toast.LENGTH_LONG).show();
                }

                break;
            default:
                break;
        }
        // The mode is ended after any action item, including ids not matched by the switch.
        mode.finish();
        return false;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // keep only the currently checked positions
        if (checked) {
            owner.selectedItems.add(position);
        } else {
            // Integer.valueOf makes remove drop the value rather than the element at that index;
            // e.g. with [5, 2], unchecking position 2 removes the value 2, not the element at
            // index 2.
            owner.selectedItems.remove(Integer.valueOf(position));
        }
        // Title is the checked count as text, e.g. "3".
        mode.setTitle("" + owner.listView.getCheckedItemCount());
    }
}
