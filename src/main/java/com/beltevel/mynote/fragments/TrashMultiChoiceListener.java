/*
 * Runs the contextual action mode for multi-selection in the trash list. On an action click it
 * reopens the database, captures the checked row ids into the fragment's selectedIds, and either
 * restores them at once with an undo snackbar, or shows a confirm snackbar whose callback deletes
 * them permanently. It then reloads the trash list and ends the mode; ending the mode reloads once
 * more through onDestroyActionMode.
 */
package com.beltevel.mynote.fragments;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.beltevel.mynote.R;

final class TrashMultiChoiceListener implements AbsListView.MultiChoiceModeListener {

    final TrashFragment fragment;
    final Context context;

    TrashMultiChoiceListener(TrashFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false: the menu is left unchanged.
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        fragment.actionMode = mode;
        fragment.getActivity().getMenuInflater().inflate(R.menu.action_mode_trash, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Every end of the mode, including the one from onActionItemClicked, triggers a reload
        // here.
        fragment.loadTrash(context, fragment.sortByTheme);
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

        Log.d("ITEM", "Menu Item -  " + item.getTitle());

        // Reopened first because loadTrash closes the helper after each load.
        fragment.noteDb.open();
        // Snapshot read later by UndoRestoreSelectedCallback and ClearSelectedCallback.
        fragment.selectedIds = fragment.trashList.getCheckedItemIds();

        switch (item.getItemId()) {

            case R.id.action_mode_restore: {
                // Restored immediately; undo moves the same ids back to the bin.
                for (long selectedId : fragment.selectedIds) {
                    fragment.noteDb.restore(selectedId);
                }
                com.b.a.n snackbar = com.b.a.n.a(context)
                        .a(R.string.snack_message_restore_swipe)
                        .b(R.string.snack_action_undo);
                snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                snackbar.g_2 = new UndoRestoreSelectedCallback(this);
                snackbar.c = Color.rgb(86, 87, 86);
                snackbar.d = Color.rgb(167, 171, 169);
                snackbar.e = Color.rgb(30, 197, 247);
                snackbar.b = com.b.a.x.LENGTH_SHORT;
                snackbar.f = true;
                snackbar.a(fragment.getActivity());
                break;
            }

            case R.id.action_mode_clear: {
                // No rows change here; permanent deletion waits for ClearSelectedCallback.
                com.b.a.n snackbar = com.b.a.n.a(context)
                        .a(R.string.snack_message_clear_swipe)
                        .b(R.string.snack_label_clear);
                snackbar.a_4 = com.b.a.a.a.MULTI_LINE;
                snackbar.g_2 = new ClearSelectedCallback(this);
                snackbar.c = Color.rgb(86, 87, 86);
                snackbar.d = Color.rgb(167, 171, 169);
                snackbar.e = Color.rgb(30, 197, 247);
                snackbar.b = com.b.a.x.LENGTH_SHORT;
                snackbar.f = true;
                snackbar.a(fragment.getActivity());
                break;
            }
        }

        // The reload runs for both items, so restored rows leave the trash list at once.
        fragment.loadTrash(context, fragment.sortByTheme);
        mode.finish();
        return false;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // Only logs; the selection is read from the list at click time instead.
        Log.d("ITEM", "position = " + position + ", checked = " + checked);
    }
}
