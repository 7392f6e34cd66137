/*
 * Lists notes that are neither deleted nor private in a swipe-menu list, sorted by title or newest
 * first. The sort choice is kept in the "SortByTheme" preference. View creation, every start and
 * every sort change call refreshList, which swaps in a fresh repository, cursor and adapter. Taps
 * pass the row id to noteClickListener, and modal multi-choice goes through
 * NoteMultiChoiceListener. Swipe buttons are built by NoteSwipeMenuCreator and handled by
 * NoteSwipeItemClickListener.
 */
package com.beltevel.mynote.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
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

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.melnykov.fab.FloatingActionButton;
import com.beltevel.mynote.R;
import com.beltevel.mynote.data.NoteCursorAdapter;
import com.beltevel.mynote.data.NoteRepository;

import java.util.ArrayList;

public final class NoteListFragment extends Fragment
        implements AdapterView.OnItemClickListener {

    public final String logTag = "MyLog";
    StringBuilder textBuilder;

    /**
     * Must be set by the host before any tap; nothing here assigns it, and onItemClick calls it
     * directly.
     */
    public NoteSelectionListener noteClickListener;
    private NoteCursorAdapter adapter;
    SwipeMenuListView listView;
    Intent smsIntent;
    Intent shareIntent;

    /**
     * Backs the current adapter and is closed only at the next refreshList.
     */
    Cursor cursor;
    AbsListView.MultiChoiceModeListener multiChoiceListener;
    NoteRepository noteRepository;
    long selectedId;
    long[] selectedIds;
    ArrayList<Integer> selectedItems;
    /**
     * A boxed value loaded in onCreateView, which runs before onStart reads it.
     */
    Boolean sortByTheme;
    SharedPreferences preferences;
    ActionMode actionMode;

    /** The swipe-button width: 70 dp in pixels. */
    int swipeWidth() {
        return PrivateNotesFragment.swipeItemWidth(this);
    }

    /**
     * Ends multi-choice mode only while at least one row is checked and a mode exists; otherwise
     * it does nothing.
     */
    public final void finishActionMode() {
        if (listView.getCheckedItemCount() > 0 && actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Closes the previous cursor and helper, opens a new repository, runs the query and installs a
     * new adapter over the result. The helper is closed again once the adapter is set.
     */
    public final void refreshList(final Context context, boolean orderByTheme) {
        if (cursor != null) cursor.close();
        if (noteRepository != null) noteRepository.dbHelper.close();
        noteRepository = new NoteRepository(context);
        noteRepository.open();

        // Title order is ascending text. Otherwise rows are ordered by _id descending, and since
        // AUTOINCREMENT ids only grow, the newest note comes first.
        if (orderByTheme) {
            cursor = noteRepository.db.rawQuery
            ("SELECT * FROM notes_tbl "
                   + "WHERE deleted = 0 AND private = 0 ORDER BY title ASC", null);
        } else {

            cursor = noteRepository.db.rawQuery
            ("SELECT * FROM notes_tbl "
                    + "WHERE deleted = 0 AND private = 0 "
                    + "ORDER BY _id DESC", null);
        }
        Log.d("MyLog", "RefreshListView.records in cursor - " + cursor.getCount());

        adapter = new NoteCursorAdapter(context,
        cursor);

        listView.setAdapter(adapter);
        noteRepository.dbHelper.close();
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notelist, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        preferences = getActivity().getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        multiChoiceListener = new NoteMultiChoiceListener(this);
        // Read before the first refreshList so the saved sort order applies at once.
        sortByTheme = preferences.getBoolean("SortByTheme", false);
        listView = rootView.findViewById(R.id.notelist);
        refreshList(getActivity().getApplicationContext(), sortByTheme);

         /* Init multi-choice mode for list items */
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL); // Choice mode
        listView.setMultiChoiceModeListener(multiChoiceListener);
        listView.setEmptyView(rootView.findViewById(R.id.textview_empty_note));
        Log.d(logTag, "Init ListView");

        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        /* Attach the button to the list's scroll events */
        com.melnykov.fab.d fabScrollListener = new com.melnykov.fab.d(fab, (byte) 0);
        com.melnykov.fab.d.a(fabScrollListener);
        fabScrollListener.c = null;
        fabScrollListener.a = listView;
        fabScrollListener.b = fab.a_3;
        listView.setOnScrollListener(fabScrollListener);

        /* Init intent for send SMS*/
        smsIntent = new Intent(Intent.ACTION_VIEW);
        // The URI names no recipient.
        smsIntent.setData(Uri.parse("sms:"));

        /* Init swipe */
        NoteSwipeMenuCreator creator = new NoteSwipeMenuCreator(this);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new NoteSwipeItemClickListener(this));

        listView.setOnItemClickListener(this);
        return rootView;
    }

    /**
     * Marks the tapped row as selected and passes its id, narrowed to int, to noteClickListener;
     * ids above Integer.MAX_VALUE would wrap.
     */
    @Override
    public final void onItemClick(final AdapterView parent,
                                  final View view,
                                  final int position,
                                  final long id) {

        view.setSelected(true);
        noteClickListener.onNoteSelected((int) id);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // An editor is created for every item, but only the two sort items write to it; apply
        // saves asynchronously and the list is then refreshed with the new order.
        SharedPreferences.Editor editor = preferences.edit();
        switch (item.getItemId()) {
            case R.id.menu_action_sort_theme:
                sortByTheme = true;
                editor.putBoolean("SortByTheme", sortByTheme);
                editor.apply();
                refreshList(getActivity().getApplicationContext(), sortByTheme);
                break;
            case R.id.menu_action_sort_new_old:
                sortByTheme = false;
                editor.putBoolean("SortByTheme", sortByTheme);
                editor.apply();
                refreshList(getActivity().getApplicationContext(), sortByTheme);
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((android.support.v7.a.d) getActivity())
                .d().b().a(getString(R.string.app_name));
        // Reloads on every start so notes added or changed on another screen appear.
        refreshList(getActivity().getApplicationContext(), sortByTheme);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Closes any open multi-choice mode so a selection does not outlive the visible screen.
        finishActionMode();
    }

}
