/*
 * Lists notes whose private flag is 1 and deleted flag is 0, with swipe menus and multi-select
 * actions. loadNotes reopens the repository, queries in title or newest-first order and installs a
 * fresh NoteCursorAdapter. It runs on view creation, on every onStart and after a sort choice, and
 * the chosen order persists under SortByTheme. Taps go to noteClickHandler. Selection and swipe
 * actions go to PrivateNotesMultiChoiceListener and SwipeItemClickListener, which get this
 * fragment. onStop ends any open action mode.
 */
package com.beltevel.mynote.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.beltevel.mynote.R;
import com.beltevel.mynote.data.NoteCursorAdapter;
import com.beltevel.mynote.data.NoteRepository;

import java.util.ArrayList;

public final class PrivateNotesFragment extends Fragment implements AdapterView.OnItemClickListener {
    AbsListView.MultiChoiceModeListener choiceListener;
    ArrayList<Integer> checkedPositions;
    StringBuilder shareText;
    Intent smsIntent;
    Intent shareIntent;
    /**
     * Must be assigned by the host before any row is tapped, since onItemClick calls it without a
     * null check.
     */
    public NoteSelectionListener noteClickHandler;
    ActionMode actionMode;
    /**
     * Boxed Boolean, read from prefs in onCreateView before onStart first uses it.
     */
    Boolean sortByTheme;
    SwipeMenuListView listView;
    NoteRepository noteRepository;
    Cursor cursor;
    private NoteCursorAdapter adapter;
    SharedPreferences prefs;
    long selectedId;
    long[] checkedIds;
    public final String logTag;

    public PrivateNotesFragment() {
        logTag = "MyLog";
    }

    // 70dp converted to pixels
    static int swipeItemWidth(Fragment fragment) {
        // applyDimension multiplies by the screen density, so at 2.0 this gives 140 px. At 2.625
        // it gives 183.75, which the int cast truncates to 183.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, fragment.getResources().getDisplayMetrics());
    }

    public final void finishActionMode() {
        // Ends the action mode only while at least one row is checked and a mode object is held;
        // otherwise nothing happens.
        if(this.listView.getCheckedItemCount() > 0 && this.actionMode != null) {
            this.actionMode.finish();
        }
    }

    public final void loadNotes(Context context, boolean sortByTheme) {
        // The previous cursor and helper are closed before being replaced, because loadNotes runs
        // again on each onStart and each sort change.
        if (this.cursor != null) this.cursor.close();
        if (this.noteRepository != null) this.noteRepository.dbHelper.close();
        this.noteRepository = new NoteRepository(context);
        this.noteRepository.open();
        // Title order is ascending. The other order is descending _id.
        if (sortByTheme) {
            this.cursor = this.noteRepository.db.rawQuery("SELECT * FROM notes_tbl WHERE deleted = 0 AND private = 1 ORDER BY title ASC", null);
        } else {
            this.cursor = this.noteRepository.db.rawQuery("SELECT * FROM notes_tbl WHERE deleted = 0 AND private = 1 ORDER BY _id DESC", null);
        }
        this.adapter = new NoteCursorAdapter(context, this.cursor);
        this.listView.setAdapter(this.adapter);
        this.noteRepository.dbHelper.close();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Opting into the options menu makes onCreateOptionsMenu run, which inflates the sort
        // actions.
        this.setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notelist, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_private, container, false);
        this.shareIntent = new Intent(Intent.ACTION_SEND);
        this.shareIntent.setType("text/plain");

        // Same file and key that onOptionsItemSelected writes, so the last chosen sort order is
        // restored on the next creation.
        this.prefs = this.getActivity().getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        this.choiceListener = new PrivateNotesMultiChoiceListener(this);
        this.sortByTheme = this.prefs.getBoolean("SortByTheme", false);
        this.listView = view.findViewById(R.id.listPrivate);
        // listView must be assigned first, because loadNotes installs the adapter on it.
        this.loadNotes(this.getActivity().getApplicationContext(), this.sortByTheme);
        // Modal multiple choice starts an action mode on long press, and choiceListener drives it.
        this.listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        this.listView.setMultiChoiceModeListener(this.choiceListener);
        this.listView.setEmptyView(view.findViewById(R.id.textview_empty_note_private));
        this.smsIntent = new Intent(Intent.ACTION_VIEW);
        this.smsIntent.setData(Uri.parse("sms:"));
        SwipeMenuBuilder menuCreator = new SwipeMenuBuilder(this);
        listView.setMenuCreator(menuCreator);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnMenuItemClickListener(new SwipeItemClickListener(this));
        return view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        itemView.setSelected(true);
        // id is the adapter's item id for the tapped row, narrowed to int before it is handed on.
        this.noteClickHandler.onNoteSelected((int) id);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // A new editor is made for every menu item, but only the two sort items write to it.
        SharedPreferences.Editor prefsEditor = this.prefs.edit();
        switch(item.getItemId()) {
            case R.id.menu_action_sort_theme: {
                this.sortByTheme = true;
                prefsEditor.putBoolean("SortByTheme", this.sortByTheme.booleanValue());
                prefsEditor.apply();
                this.loadNotes(this.getActivity().getApplicationContext(), this.sortByTheme);
                break;
            }
            case R.id.menu_action_sort_new_old: {
                this.sortByTheme = false;
                prefsEditor.putBoolean("SortByTheme", this.sortByTheme.booleanValue());
                prefsEditor.apply();
                this.loadNotes(this.getActivity().getApplicationContext(), this.sortByTheme);
                break;
            }
        }
        // The superclass result is returned even after a sort item has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading on each start makes the list reflect changes made while the fragment was
        // stopped.
        loadNotes(this.getActivity().getApplicationContext(), this.sortByTheme);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears any active multi-selection when the fragment leaves the screen.
        finishActionMode();
    }
}
