/*
 * Tests NoteActivity through the intents the main list sends: an index extra opens a stored note,
 * and a New note extra opens a blank one. Each test opens the screen through open, which keeps the
 * controller in note for recreation. It then drives the toolbar menu and dialogs and checks the
 * database through rows or a direct query.
 */
package com.beltevel.mynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.beltevel.mynote.activities.MainActivity;
import com.beltevel.mynote.activities.NoteActivity;
import com.beltevel.mynote.data.NoteRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The note screen: new note, view, edit, cancel, share, delete, the private box. */
public class NoteScreenTest extends AppTestBase {

    /**
     * Kept between open and recreate, so the recreation test can rebuild the same screen.
     */
    private ActivityController<NoteActivity> note;

    private NoteActivity open(Intent intent) {
        note = Robolectric.buildActivity(NoteActivity.class, intent).setup();
        idle();
        return note.get();
    }

    private NoteActivity openNote(long id) {
        // The id is narrowed to int, matching how the list's intent is read back with getIntExtra.
        return open(new Intent(context, NoteActivity.class).putExtra("index", (int) id));
    }

    private NoteActivity openNewNote() {
        return open(new Intent(context, NoteActivity.class).putExtra("New note", true));
    }

    private static void type(Activity activity, String title, String body) {
        ((EditText) activity.findViewById(R.id.etTheme)).setText(title);
        ((EditText) activity.findViewById(R.id.viewNote)).setText(body);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newNoteIsStoredAndShownOnTopOfTheList() {
        addNote("Older", "o", 0, false);
        MainActivity activity = startMain();
        activity.findViewById(R.id.fab).performClick();
        Intent intent = started(activity);
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is paused and stopped while the note screen is open, then restarted
        // later, so the new note must appear once it resumes.
        main.pause().stop();

        NoteActivity screen = open(intent);
        type(screen, "Milk", "two litres");
        menu(screen, R.id.menu_action_apply);
        assertTrue(screen.isFinishing());
        try (Cursor c = new NoteRepository(context).open().db.rawQuery(
                "SELECT date, time FROM notes_tbl WHERE title = ?", new String[] {"Milk"})) {
            c.moveToFirst();
            // The date is two digits, a space and a word, such as 01 Jan; the time is hours and
            // minutes, such as 10:00.
            assertTrue(c.getString(0), c.getString(0).matches("\\d\\d \\S+"));
            assertTrue(c.getString(1), c.getString(1).matches("\\d\\d:\\d\\d"));
        }
        // Row 0 is the seeded Older note, so the new note is row 1, neither private nor binned.
        assertEquals("Milk|two litres|0|0", rows().get(1));

        main.restart().resume();
        idle();
        assertEquals(Arrays.asList("Milk", "Older"), shownTitles(activity.findViewById(R.id.notelist)));
    }

    @Test
    public void newNoteWithEmptyFieldsGetsPlaceholderTextsAndTickedBoxMakesItPrivate() {
        // A stored password lets the tick go through without the create-password dialog.
        prefs().edit().putString("UserPassword", "1234").commit();
        NoteActivity screen = openNewNote();
        ((CheckBox) screen.findViewById(R.id.checkBoxPrivate)).performClick();
        menu(screen, R.id.menu_action_apply);
        // Both fields left empty are saved as No title and No text, and the tick gives private 1.
        assertEquals(Arrays.asList("No title|No text|1|0"), rows());
    }

    @Test
    public void tappedRowOpensTheNoteReadOnly() {
        long id = addNote("Title", "Body", 0, false);
        MainActivity activity = startMain();
        ListView list = activity.findViewById(R.id.notelist);
        list.performItemClick(list.getChildAt(0), 0, id);
        Intent intent = started(activity);
        assertEquals(id, intent.getIntExtra("index", -1));

        NoteActivity screen = open(intent);
        assertEquals("Title", text(screen, R.id.etTheme));
        assertEquals("Body", text(screen, R.id.viewNote));
        // Opened from the list, the note is read-only: the title cannot take focus and the private
        // box is disabled until Edit is pressed.
        assertFalse(screen.findViewById(R.id.etTheme).isFocusable());
        assertFalse(screen.findViewById(R.id.checkBoxPrivate).isEnabled());
        menu(screen, R.id.menu_action_edit);
        assertTrue(screen.findViewById(R.id.viewNote).isFocusableInTouchMode());
    }

    @Test
    public void editApplyReplacesTheRowWithAHigherId() {
        long id = addNote("Before", "old", 0, false);
        NoteActivity screen = openNote(id);
        menu(screen, R.id.menu_action_edit);
        type(screen, "After", "new");
        menu(screen, R.id.menu_action_apply);
        assertTrue(screen.isFinishing());
        // Applying an edit leaves a single row whose id is one higher than the old one, so the row
        // is replaced instead of updated in place.
        assertEquals(Arrays.asList("After|new|0|0"), rows());
        try (Cursor c = new NoteRepository(context).open().getNote(id + 1)) {
            assertTrue(c.moveToFirst());
        }
    }

    @Test
    public void cancelAsksToLeaveAndNoStaysInEditMode() {
        long id = addNote("Keep", "me", 0, false);
        NoteActivity screen = openNote(id);
        menu(screen, R.id.menu_action_edit);
        type(screen, "Changed", "x");
        menu(screen, R.id.menu_action_cancel);
        // The negative answer keeps the screen open; the positive one closes it, and the stored
        // note is unchanged.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        menu(screen, R.id.menu_action_cancel);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("Keep|me|0|0"), rows());
    }

    @Test
    public void shareSendsTheNoteText() {
        NoteActivity screen = openNote(addNote("A", "B", 0, false));
        menu(screen, R.id.menu_action_share);
        Intent chooser = started(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A single note is shared as its title, a newline, its text and a --- line, the same
        // format as multi-select sharing.
        assertEquals("A\nB\n---\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteMovesToTheBinInBinModeAndDeletesOtherwise() {
        NoteActivity screen = openNote(addNote("Binned", "b", 0, false));
        menu(screen, R.id.menu_action_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        // With DeleteToBin unset, the note stays in the table with deleted 1; with it false, the
        // row is removed outright.
        assertEquals(Arrays.asList("Binned|b|0|1"), rows());

        prefs().edit().putBoolean("DeleteToBin", false).commit();
        screen = openNote(addNote("Gone", "g", 0, false));
        menu(screen, R.id.menu_action_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Binned|b|0|1"), rows());
    }

    @Test
    public void privateBoxWithoutPasswordAsksForOne() {
        NoteActivity screen = openNewNote();
        CheckBox box = screen.findViewById(R.id.checkBoxPrivate);
        box.performClick();
        // Ticking the box with no password opens the create dialog. A valid pair ticks the box,
        // and the stored value holds no plain text.
        answer(DialogInterface.BUTTON_POSITIVE, R.id.etCrPassword, "abcd", R.id.etRetryCrPassword, "abcd");
        assertTrue(box.isChecked());
        assertFalse(prefs().getString("UserPassword", "abcd").contains("abcd"));
    }

    @Test
    public void privateBoxIsUntickedWhenNoPasswordIsMade() {
        NoteActivity screen = openNewNote();
        CheckBox box = screen.findViewById(R.id.checkBoxPrivate);
        box.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(box.isChecked());
        box.performClick();
        // Each of three answers that set no password leaves the box unticked: cancel, a
        // 3-character password, and a mismatched pair. The toasts name the rule that was broken.
        answer(DialogInterface.BUTTON_POSITIVE, R.id.etCrPassword, "abc", R.id.etRetryCrPassword, "abc");
        assertFalse(box.isChecked());
        assertEquals("Password must be at least 4 characters", toast());
        box.performClick();
        answer(DialogInterface.BUTTON_POSITIVE, R.id.etCrPassword, "abcd", R.id.etRetryCrPassword, "abce");
        assertFalse(box.isChecked());
        assertEquals("Passwords do not match", toast());
        assertFalse(prefs().contains("UserPassword"));
    }

    @Test
    public void newNoteTextSurvivesRecreation() {
        NoteActivity screen = openNewNote();
        type(screen, "Draft", "typed");
        // Text typed into a new note must come back after recreation.
        note.recreate();
        idle();
        screen = note.get();
        assertEquals("Draft", text(screen, R.id.etTheme));
        assertEquals("typed", text(screen, R.id.viewNote));
    }
}
