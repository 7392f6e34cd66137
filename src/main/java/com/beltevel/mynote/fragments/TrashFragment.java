/*
 * Fragment listing notes whose deleted flag is 1, letting the user clear or restore them.
 * onCreateView reads the saved sort choice, wires the list with a swipe menu, modal
 * multi-selection and item clicks, and loads rows through loadTrash. The swipe, action-mode and
 * snackbar callbacks in this package call loadTrash after changing rows and share the fragment's
 * noteDb, cursor, selectedId and selectedIds fields. The sort menu items save SortByTheme and
 * reload.
 */
package com.beltevel.mynote.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.beltevel.mynote.R;
import com.beltevel.mynote.data.NoteCursorAdapter;
import com.beltevel.mynote.data.NoteRepository;

public final class TrashFragment extends Fragment implements AdapterView.OnItemClickListener {

    public final String logTag = "MyLog";

    private SharedPreferences prefs;
    private NoteCursorAdapter trashAdapter;
    /**
     * Must be set by the host before any row is clicked, since onItemClick calls it without a null
     * check.
     */
    public NoteSelectionListener noteListener;

    NoteRepository noteDb;
    SwipeMenuListView trashList;
    Cursor cursor;
    ActionMode actionMode;
    AbsListView.MultiChoiceModeListener multiChoiceListener;
    /**
     * Boxed; set in onCreateView, and callers unbox it when passing it to loadTrash, so it must
     * not be null by then.
     */
    Boolean sortByTheme;
    /**
     * Id of the row last swiped; read later by ClearCallback and UndoRestoreCallback.
     */
    long selectedId;
    /**
     * Row ids checked at the last action-mode click; read later by the bulk snackbar callbacks.
     */
    long[] selectedIds;

    public TrashFragment() {
    }

    /**
     * Used by swipe handling and onStop to close a selection mode that still has checked rows.
     */
    public void finishActionMode() {
        if (trashList.getCheckedItemCount() > 0 && actionMode != null) {
            actionMode.finish();
        }
    }

    public void loadTrash(Context notesContext, boolean sortByTheme) {
        // The previous cursor and helper are closed before being replaced, so repeated reloads do
        // not leave them open.
        if (cursor != null) cursor.close();
        if (noteDb != null) noteDb.dbHelper.close();
        // A new NoteRepository each time; because its helper is closed at the end of this method,
        // callbacks using noteDb call open() before touching rows.
        noteDb = new NoteRepository(notesContext);
        noteDb.open();

        // true sorts by title A to Z; false puts the highest _id first.
        if (sortByTheme) {
            cursor = noteDb.db.rawQuery("SELECT * FROM notes_tbl WHERE deleted = 1 ORDER BY title ASC", null);
        } else {
            cursor = noteDb.db.rawQuery("SELECT * FROM notes_tbl WHERE deleted = 1 ORDER BY _id DESC", null);
        }

        // A new adapter over the new cursor replaces the old one on the list.
        trashAdapter = new NoteCursorAdapter(notesContext, cursor);
        trashList.setAdapter(trashAdapter);
        noteDb.dbHelper.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Declares an options menu so onCreateOptionsMenu and onOptionsItemSelected are called for
        // this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Reuses the note-list menu; its two sort items are handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_notelist, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.fragment_trash, container, false);
        final Context notesContext = getActivity().getApplicationContext();

        // The same preference file the sort choice is written back to.
        prefs = getActivity().getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);

        multiChoiceListener = new TrashMultiChoiceListener(this, notesContext);
        // SortByTheme defaults to false, so a first run lists the highest _id first.
        sortByTheme = prefs.getBoolean("SortByTheme", false);
        trashList = rootView.findViewById(R.id.listTrash);
        trashList.setEmptyView(rootView.findViewById(R.id.textview_empty_trash));
        // loadTrash sets the adapter on trashList, so it must run after the list is looked up.
        loadTrash(notesContext, sortByTheme);

        com.baoyz.swipemenulistview.c creator = new TrashSwipeMenuCreator(this);
        trashList.setMenuCreator(creator);
        trashList.setOnItemClickListener(this);
        // Modal multiple choice lets a long press start the action mode handled by
        // multiChoiceListener.
        trashList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        trashList.setMultiChoiceModeListener(multiChoiceListener);
        trashList.setOnMenuItemClickListener(new TrashSwipeItemClickListener(this, notesContext));
        Log.d(logTag, "on create view trash");
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        view.setSelected(true);
        // The long row id is narrowed to int for the listener.
        noteListener.onNoteSelected((int) id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // apply() writes in the background; the reload uses the in-memory flag and does not wait
        // for the write.
        SharedPreferences.Editor sortEditor = prefs.edit();
        Context context = getActivity().getApplicationContext();

        switch (item.getItemId()) {
            case R.id.menu_action_sort_new_old:
                sortByTheme = false;
                sortEditor.putBoolean("SortByTheme", sortByTheme);
                sortEditor.apply();
                loadTrash(context, sortByTheme);
                break;
            case R.id.menu_action_sort_theme:
                sortByTheme = true;
                sortEditor.putBoolean("SortByTheme", sortByTheme);
                sortEditor.apply();
                loadTrash(context, sortByTheme);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any selection mode still holding checked rows when the fragment stops.
        finishActionMode();
    }
}
