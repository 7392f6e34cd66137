/*
 * Shows one note read-only or editable and writes changes to notes_tbl. onStart reads the host
 * activity's intent: an "index" extra loads that row through showNote, and a "New note" extra
 * opens empty editable fields. The options menu shows either a normal group or an accept group,
 * chosen from editMode. Apply inserts or replaces the row and finishes the activity. Field text,
 * index and editMode survive recreation through onSaveInstanceState, onActivityCreated and
 * onStart, which share titleText, noteText, stateSaved and newNote.
 */
package com.beltevel.mynote.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.beltevel.mynote.R;
import com.beltevel.mynote.data.NoteRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FragmentNoteView extends Fragment {

    public final String logTag = "MyLog";
    private int index;
    /**
     * The _id of the row that gets replaced when an edited note is applied, read from cursor at
     * that moment.
     */
    private long noteId;
    /**
     * Row source for showNote, share and apply. Each showNote call closes the previous cursor
     * before replacing it, so this must be non-null from onCreateView onward.
     */
    Cursor cursor;
    /**
     * Replaced with a fresh instance on apply, so the time of this first instance is never stored.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Uses the default locale: a two-digit day and an abbreviated month name with no year.
     * timeFormat gives 24-hour hours and minutes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private InputMethodManager inputMethodManager;
    private Menu menu;
    private EditText titleView;
    private EditText noteView;
    CheckBox privateCheckBox;
    /**
     * 1 when the private box is checked at apply time, otherwise 0; written to the private column.
     */
    int privateFlag;
    NoteRepository noteRepository;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private String dateText;
    private String timeText;
    private String titleText;
    private String noteText;
    private Intent shareIntent;
    /**
     * Set to true when onStart sees the "New note" extra and to false when it sees an "index"
     * extra.
     */
    private boolean newNote;
    /**
     * Saved under "EditMode" across recreation; it decides which menu group onCreateOptionsMenu
     * shows.
     */
    boolean editMode;
    /**
     * True once saved state was either written or restored; onStart then refills the fields from
     * titleText and noteText instead of leaving them blank.
     */
    boolean stateSaved;

    /**
     * Enables the private box and makes both fields touch-focusable with the caret at the end of
     * their text. It leaves editMode unchanged, so callers set that flag themselves.
     */
    void enterEditMode() {
        Log.d(logTag, "Edit mode is - " + editMode);
        privateCheckBox.setEnabled(true);
        titleView.setFocusableInTouchMode(true);
        titleView.setSelection(titleView.getText().toString().length());
        noteView.setFocusableInTouchMode(true);
        noteView.setSelection(noteView.getText().toString().length());
    }

    /**
     * Loads the row that getNote returns for noteIndex into the three views. The old cursor is
     * closed first, which relies on onCreateView having opened one.
     */
    public final void showNote(int noteIndex) {
        Log.d(logTag, "NoteView.setData index = " + noteIndex);
        cursor.close();
        cursor = noteRepository.getNote(noteIndex);
        cursor.moveToFirst();
        Log.d(logTag, "Cursor size = " + cursor.getCount() + " UID = " + noteIndex);

        // A private value of exactly 1 checks the box; any other value leaves it unchecked.
        if (cursor.getInt(cursor.getColumnIndex("private")) == 1) {
            privateCheckBox.setChecked(true);
        } else {
            privateCheckBox.setChecked(false);
        }


        titleView.setText(cursor.getString(cursor.getColumnIndex("title")));
        // Turning focus off keeps the text read-only until enterEditMode turns touch focus back
        // on.
        titleView.setFocusable(false);
        noteView.setText(cursor.getString(cursor.getColumnIndex("note")));
        noteView.setFocusable(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(logTag, "FragmentNoteView.OnActivityCreated");
        super.onActivityCreated(savedInstanceState);
        Log.d(logTag, "Activity Created");

        // Only runs on recreation; it reads the keys written by onSaveInstanceState, so the key
        // names in both places must match.
        if (savedInstanceState != null) {

            stateSaved = true;
            index = savedInstanceState.getInt("Index");

            editMode = savedInstanceState.getBoolean("EditMode");
            titleText = savedInstanceState.getString("Theme");
            noteText = savedInstanceState.getString("Note");
            Log.d(logTag, "saved index - " + index);

            // The views are refilled here only when newNote is already true; otherwise onStart,
            // which runs after this, puts the saved text back.
            if (this.newNote) {

                titleView.setText(titleText);
                noteView.setText(noteText);

                // Puts the caret after the restored text; for example, a 5-character title gets
                // selection 5.
                if (titleText.length() > 0) {
                    titleView.setSelection(titleText.length());
                }

                if (noteText.length() > 0) {
                    noteView.setSelection(noteText.length());
                }

                if (editMode) {
                    enterEditMode();
                }
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(logTag, "FragmentNoteView.OnCreate");
        // Without this call the host never calls onCreateOptionsMenu or onOptionsItemSelected on
        // this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        preferences = getActivity().getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(logTag, "FragmentNoteView.OnCreateOptionsMenu");
        inflater.inflate(R.menu.menu_note, menu);
        this.menu = menu;

        // The normal group shows for an existing note outside edit mode, and the accept group
        // shows for a new note or while editing. invalidateOptionsMenu runs this choice again.
        if (!getActivity().getIntent().hasExtra("New note") && !editMode) {

            menu.setGroupVisible(R.id.menu_group_normal_mode, true);
            menu.setGroupVisible(R.id.menu_group_accept, false);

        } else {

            menu.setGroupVisible(R.id.menu_group_accept, true);
            menu.setGroupVisible(R.id.menu_group_normal_mode, false);

        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(logTag, "FragmentNoteView.OnCreateView");
        View rootView = inflater.inflate(R.layout.fragment_note, container, false);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        titleView = rootView.findViewById(R.id.etTheme);
        noteView = rootView.findViewById(R.id.viewNote);
        privateCheckBox = rootView.findViewById(R.id.checkBoxPrivate);
        // Stays disabled until edit mode or a new note enables it; its change listener receives
        // this fragment.
        privateCheckBox.setEnabled(false);
        privateCheckBox.setOnCheckedChangeListener(new PasswordCheckChangeListener(this));
        noteRepository = new NoteRepository(getActivity().getApplicationContext());
        // The repository stays open until the view is destroyed. Apply and share use its database
        // directly.
        noteRepository.open();
        // A query over the whole table, so cursor is non-null before the first showNote closes it
        // and before onDestroyView.
        cursor = noteRepository.db.rawQuery("SELECT * FROM notes_tbl", null);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(logTag, "FragmentNoteView.OnOptionsItemSelected");
        switch (item.getItemId()) {
            case R.id.menu_action_edit:
                Log.d(logTag, "FragmentNoteView.MenuActionEdit");
                // Switches to editing: sets the flag, swaps the menu groups, unlocks the fields
                // and forces the soft keyboard open.
                editMode = true;
                menu.setGroupVisible(R.id.menu_group_accept, true);
                menu.setGroupVisible(R.id.menu_group_normal_mode, false);
                enterEditMode();
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            case R.id.menu_action_cancel:
                Log.d(logTag, "FragmentNoteView.MenuActionCancel");
                // Rebuilds the menu from the current editMode, then asks for confirmation; both
                // dialog buttons get listeners holding this fragment.
                this.getActivity().invalidateOptionsMenu();
                AlertDialog.Builder cancelDialog = new AlertDialog.Builder(getActivity());
                cancelDialog.setTitle(R.string.dialog_exit_title)
                        .setMessage(R.string.dialog_exit_mesage)
                        .setPositiveButton(R.string.dialog_exit_positive,
                                new FinishActivityListener(this))
                        .setNegativeButton(R.string.dialog_delete_cancel,
                                new ConfirmDismissListener(this));
                cancelDialog.create().show();
                break;
            case R.id.menu_action_apply:
                Log.d(logTag, "FragmentNoteView.MenuActionApply");
                // Apply stamps the note with the current date and time, reads both fields and the
                // private box, then writes a row.
                editMode = false;
                menu.setGroupVisible(R.id.menu_group_accept, false);
                menu.setGroupVisible(R.id.menu_group_normal_mode, true);
                // The date and time are those of pressing apply.
                calendar = Calendar.getInstance();
                dateText = dateFormat.format(calendar.getTime());
                timeText = timeFormat.format(calendar.getTime());
                titleText = titleView.getText().toString();
                noteText = noteView.getText().toString();
                if (privateCheckBox.isChecked()) {
                    privateFlag = 1;
                } else {
                    privateFlag = 0;
                }
                // With a "New note" intent a row is inserted; otherwise the row loaded by showNote
                // is replaced.
                if (getActivity().getIntent().hasExtra("New note")) {

                    Log.d(logTag, "Adding record");
                    // matches("") is true only for an empty string, so a title made of spaces is
                    // kept; an empty title or body gets a resource string instead.
                    if (titleText.matches("")) {
                        titleText = getResources().getString(R.string.no_theme);
                    }
                    if (noteText.matches("")) {
                        noteText = getResources().getString(R.string.no_body);
                    }
                    ContentValues values = NoteRepository.buildValues(dateText, timeText, titleText, noteText, privateFlag);
                    Log.d(logTag, "createNote");
                    noteRepository.db.insert("notes_tbl", null, values);
                    Log.d(logTag, "Added record - " + dateText + " *** " + timeText + " *** " + titleText + " *** " + noteText);
                    // Toggles the keyboard that was forced open when editing began.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                } else {

                    Log.d(logTag, "Edit this shit!");
                    // The old row is deleted and a new one inserted, so the note gets a new,
                    // higher AUTOINCREMENT _id and moves to the top of a newest-first list. In
                    // this branch empty text is stored as it is.
                    noteId = cursor.getLong(cursor.getColumnIndex("_id"));
                    ContentValues values = NoteRepository.buildValues(dateText, timeText, titleText, noteText, privateFlag);
                    noteRepository.db.delete("notes_tbl", "_id = " + noteId, null);
                    noteRepository.db.insert("notes_tbl", null, values);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }

                // Finishing the activity follows either write, so the user returns to the calling
                // screen.
                getActivity().finish();
                Log.d(logTag, "Start added note");
                break;
            case R.id.menu_action_share:
                Log.d(logTag, "FragmentNoteView.MenuActionShare");
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Reads the row the cursor points at, so the stored text is shared rather than
                // unsaved edits; the text is the title, a newline, the body, then a "---" line.
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String note = cursor.getString(cursor.getColumnIndex("note"));
                shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + note + "\n---\n");
                startActivity(Intent.createChooser(shareIntent, "Share Text"));
                break;
            case R.id.menu_action_delete:
                Log.d(logTag, "FragmentNoteView.MenuActionDelete");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                // With setCancelable(false) only the two buttons close the dialog; OK goes to
                // DeleteNoteListener.
                alertDialogBuilder.setTitle(R.string.dialog_delete_title)
                        .setMessage(R.string.dialog_delete_mesage)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_delete_ok,
                                new DeleteNoteListener(this))
                        .setNegativeButton(R.string.dialog_delete_cancel,
                                new DismissDialogListener(this));
                alertDialogBuilder.create().show();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the live field text rather than the stored row, so unsaved edits survive a
        // rotation.
        super.onSaveInstanceState(outState);
        Log.d(logTag, "NoteView.SaveInstanceState with index = " + index);
        stateSaved = true;
        outState.putInt("Index", index);
        outState.putBoolean("EditMode", editMode);
        titleText = titleView.getText().toString();
        noteText = noteView.getText().toString();
        outState.putString("Theme", titleText);
        outState.putString("Note", noteText);
    }

    @Override
    public void onDestroyView() {
        // The cursor is closed before the helper that produced it.
        cursor.close();
        noteRepository.dbHelper.close();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        Log.d(logTag, "FragmentNoteView.OnStart");
        super.onStart();
        Intent intent = getActivity().getIntent();
        // Every start begins with empty fields; the branches below refill them from the database
        // or from saved state.
        titleView.setText("");
        noteView.setText("");
        privateCheckBox.setEnabled(false);
        // An "index" extra means an existing note; an "edit" extra set to true opens it straight
        // into edit mode.
        if (intent.hasExtra("index")) {
            Log.d(logTag, "HAS INDEX");
            this.newNote = false;
            privateCheckBox.setEnabled(false);
            index = intent.getIntExtra("index", 0);
            if (intent.getBooleanExtra("edit", false)) {
                editMode = true;
                showNote(index);
                enterEditMode();
            } else {
                showNote(index);
            }
            // After removal, later starts no longer reload the row from the database; the
            // saved-state block below covers those starts.
            intent.removeExtra("index");
        }
        // The "New note" extra is never removed, so this block runs on every start and keeps the
        // fields editable.
        if (intent.hasExtra("New note")) {

            Log.d(logTag, "FragmentNoteView.OnStart New Note");
            this.newNote = true;
            titleView.setFocusableInTouchMode(true);
            noteView.setFocusableInTouchMode(true);
            privateCheckBox.setEnabled(true);

            // Fields stay blank on a first start. With saved state, the null checks below skip any
            // text that was never captured.
            if (!stateSaved) {
                Log.d(logTag, "NoteView.onStart !save");
                titleView.setText("");
                noteView.setText("");
            } else if (!newNote) {
                Log.d(logTag, "Sat data after change orientation");
                cursor.close();
                cursor = noteRepository.getNote(index);
                cursor.moveToFirst();

                titleView.setText(titleText);
                noteView.setText(noteText);

                if (titleText.length() > 0) {
                    titleView.setSelection(titleText.length());
                }

                if (noteText.length() > 0) {
                    noteView.setSelection(noteText.length());
                }

                if (editMode) {
                    enterEditMode();
                }

            } else if (newNote) {
                Log.d(logTag, "Data *** " + noteText + titleText);

                if (titleText != null) {
                    titleView.setText(titleText);
                    if (titleText.length() > 0) {
                        titleView.setSelection(titleText.length());
                    }
                }
                if (noteText != null) {
                    noteView.setText(noteText);
                    if (noteText.length() > 0) {
                        noteView.setSelection(noteText.length());
                    }
                }
            }

        }

        // For an existing note with saved state, this reloads its row into cursor so apply and
        // share still work, and restores the saved text. Index 0 is both the field's default and
        // getIntExtra's fallback, so it counts as no note.
        if (stateSaved && index != 0 && !newNote) {

            cursor.close();
            cursor = noteRepository.getNote(index);
            cursor.moveToFirst();
            titleView.setText(titleText);
            noteView.setText(noteText);
            titleView.setSelection(titleView.getText().toString().length());
            noteView.setSelection(noteView.getText().toString().length());
        }

        // Runs last because showNote and the resets above leave the fields read-only.
        if (editMode) {
            enterEditMode();
        }
    }

}
