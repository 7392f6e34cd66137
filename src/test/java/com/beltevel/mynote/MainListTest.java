/*
 * Exercises MainActivity's list screens end to end: which notes the main list shows and in what
 * order, how the stored sort choice is applied, drawer and Back navigation, the landscape two-pane
 * layout, and restoring the shown list after recreation. Notes are seeded before the activity
 * starts, so the first load already sees them.
 */
package com.beltevel.mynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.beltevel.mynote.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The note list: start, sort, drawer and Back, two panes, recreation. */
public class MainListTest extends AppTestBase {

    @Test
    public void startShowsVisibleNotesNewestFirstWithButtonAndDrawer() {
        // Only the two notes that are neither private nor binned appear, New above Old because the
        // later insert is listed first.
        addNote("Old", "o", 0, false);
        addNote("New", "n", 0, false);
        addNote("Secret", "s", 1, false);
        addNote("Binned", "b", 0, true);
        MainActivity activity = startMain();

        assertEquals("My Note", activity.getActionBar().getTitle());
        assertEquals(Arrays.asList("New", "Old"), shownTitles(activity.findViewById(R.id.notelist)));
        assertTrue(activity.findViewById(R.id.fab).isShown());
        openDrawer(activity);
        // Drawer items are found by their shown text, so the drawer must be open.
        for (String item : new String[] {"Notes", "Private", "Deleted", "Settings", "Help"}) {
            assertTrue(item, shows(activity, item));
        }
    }

    @Test
    public void emptyListShowsItsEmptyText() {
        MainActivity activity = startMain();
        assertTrue(activity.findViewById(R.id.textview_empty_note).isShown());
    }

    @Test
    public void sortChoiceIsStoredAndUsedWhenAListOpens() {
        addNote("b", "1", 0, false);
        // The binned a never shows; sorted by title, the list reads a, b, c.
        addNote("a", "2", 0, true);
        addNote("c", "3", 0, false);
        addNote("a", "4", 0, false);
        MainActivity activity = startMain();
        menu(activity, R.id.menu_action_sort_theme);
        assertEquals(Arrays.asList("a", "b", "c"), shownTitles(activity.findViewById(R.id.notelist)));
        assertTrue(prefs().getBoolean("SortByTheme", false));

        // Leaving Notes and coming back checks that the choice is used whenever the list is built,
        // not only when the menu is pressed.
        drawer(activity, R.string.drawer_item_deleted);
        drawer(activity, R.string.drawer_item_notes);
        menu(activity, R.id.menu_action_sort_new_old);
        // Newest first by id gives a (id 4), c (id 3), b (id 1).
        assertEquals(Arrays.asList("a", "c", "b"), shownTitles(activity.findViewById(R.id.notelist)));
        assertFalse(prefs().getBoolean("SortByTheme", true));
    }

    @Test
    public void drawerAndBackNavigateBetweenLists() {
        addNote("Kept", "k", 0, false);
        MainActivity activity = startMain();
        // Picking Notes while Notes is already shown must not push another back stack entry.
        int entries = activity.getFragmentManager().getBackStackEntryCount();
        drawer(activity, R.string.drawer_item_notes);
        assertFalse(shows(activity, "Settings"));
        assertEquals(entries, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals(Arrays.asList("Kept"), shownTitles(activity.findViewById(R.id.notelist)));
        // Back with the drawer open closes the drawer and keeps the activity running.
        openDrawer(activity);
        activity.onBackPressed();
        assertFalse(shows(activity, "Settings"));
        assertFalse(activity.isFinishing());

        drawer(activity, R.string.drawer_item_deleted);
        assertEquals("Deleted", activity.getActionBar().getTitle());
        activity.onBackPressed();
        idle();
        assertEquals("My Note", activity.getActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.notelist).isShown());
        // From the main list, Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTappedRowInTheNotePane() {
        // In landscape a tapped row fills the note pane, and a binned row tapped in the trash list
        // fills the pane's title field.
        long id = addNote("Shown", "in pane", 0, false);
        long binned = addNote("Gone", "from bin", 0, true);
        MainActivity activity = startMain();
        ListView list = activity.findViewById(R.id.notelist);
        list.performItemClick(list.getChildAt(0), 0, id);
        assertEquals("in pane", ((EditText) activity.findViewById(R.id.viewNote)).getText().toString());

        drawer(activity, R.string.drawer_item_deleted);
        ListView trash = activity.findViewById(R.id.listTrash);
        trash.performItemClick(trash.getChildAt(0), 0, binned);
        assertEquals("Gone", ((EditText) activity.findViewById(R.id.etTheme)).getText().toString());
    }

    @Test
    public void recreatedActivityShowsTheListItShowedBefore() {
        long kept = addNote("Kept", "k", 0, false);
        addNote("Binned", "b", 0, true);
        MainActivity activity = startMain();
        drawer(activity, R.string.drawer_item_deleted);
        // After recreation the Deleted list and its title come back, and Back still leads to the
        // notes list.
        main.recreate();
        idle();
        activity = main.get();
        assertEquals("Deleted", activity.getActionBar().getTitle());
        assertEquals(Arrays.asList("Binned"), shownTitles(activity.findViewById(R.id.listTrash)));
        activity.onBackPressed();
        idle();
        ListView notes = activity.findViewById(R.id.notelist);
        assertEquals(Arrays.asList("Kept"), shownTitles(notes));
        notes.performItemClick(notes.getChildAt(0), 0, kept);
        // The note id travels as the int extra index.
        assertEquals(kept, started(activity).getIntExtra("index", 0));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A saved Bundle that is present but empty must still fall back to the notes list.
        activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        idle();
        assertTrue(activity.findViewById(R.id.notelist).isShown());
    }
}
