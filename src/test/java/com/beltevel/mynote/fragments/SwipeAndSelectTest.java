/*
 * Seeds notes with the base class's addNote, starts MainActivity, then swipes rows or selects them
 * into an action mode and fires the mode's menu items. Each outcome is checked in the stored rows
 * and in the titles the list shows. In rows(), the last field is 1 for a note in the bin and 0
 * otherwise. Several tests turn DeleteToBin off partway through, so the same activity shows both
 * behaviours: with it on, a delete applies at once and Undo reverts it; with it off, nothing
 * changes until the snackbar's Clear action.
 */
package com.beltevel.mynote.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.ActionMode;
import android.widget.ListView;

import com.beltevel.mynote.AppTestBase;
import com.beltevel.mynote.R;
import com.beltevel.mynote.activities.MainActivity;

import org.junit.Test;

import java.util.Arrays;

/** Swiping and selecting rows of the Notes, Private and Deleted lists, in and out of bin mode. */
public class SwipeAndSelectTest extends AppTestBase {

    /**
     * Reads actionMode from whichever fragment fills group_fragment; a fragment that is neither of
     * the first two is cast to TrashFragment, so this throws on any other screen.
     */
    private static ActionMode mode(Activity activity) {
        Object list = activity.getFragmentManager().findFragmentById(R.id.group_fragment);
        return list instanceof NoteListFragment ? ((NoteListFragment) list).actionMode
                : list instanceof PrivateNotesFragment ? ((PrivateNotesFragment) list).actionMode
                : ((TrashFragment) list).actionMode;
    }

    /**
     * The first row is long-pressed to start the action mode and the others are clicked into it;
     * the mode title must then equal the row count, for example "2" for rows 0 and 1.
     */
    private static void select(Activity activity, ListView list, int... rows) {
        longPress(list, rows[0]);
        for (int i = 1; i < rows.length; i++) {
            list.performItemClick(list.getChildAt(rows[i]), rows[i], list.getItemIdAtPosition(rows[i]));
        }
        idle();
        assertEquals("" + rows.length, mode(activity).getTitle());
    }

    /**
     * Fires the item through the mode's own menu, the same path a tap on the action bar item
     * takes.
     */
    private static void action(Activity activity, int item) {
        mode(activity).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private void binModeOff() {
        prefs().edit().putBoolean("DeleteToBin", false).commit();
    }

    private ListView openPrivate(MainActivity activity) {
        prefs().edit().putString("UserPassword", "1234").commit();
        drawer(activity, R.string.drawer_item_private);
        answer(DialogInterface.BUTTON_POSITIVE, R.id.etEnterPassword, "1234");
        return activity.findViewById(R.id.listPrivate);
    }

    @Test
    public void swipeDeleteMovesToTheBinAndUndoRestores() {
        addNote("A", "a", 0, false);
        MainActivity activity = startMain();
        ListView list = activity.findViewById(R.id.notelist);
        swipe(list, 0, 0);
        // A swipe with menu index 0 turns the stored last field from 0 to 1 at once, and the list
        // empties.
        assertEquals(Arrays.asList("A|a|0|1"), rows());
        assertEquals(0, list.getCount());
        click(activity, "Undo");
        assertEquals(Arrays.asList("A|a|0|0"), rows());
        assertEquals(Arrays.asList("A"), shownTitles(list));
    }

    @Test
    public void swipeDeleteOutOfBinModeDeletesOnlyAfterTheSnackbarAction() {
        binModeOff();
        addNote("A", "a", 0, false);
        MainActivity activity = startMain();
        ListView list = activity.findViewById(R.id.notelist);
        swipe(list, 0, 0);
        // With bin mode off the swipe leaves the stored row alone; the snackbar's Clear action
        // then removes it outright.
        assertEquals(Arrays.asList("A|a|0|0"), rows());
        click(activity, "Clear");
        assertEquals(Arrays.asList(), rows());
        assertEquals(0, list.getCount());
    }

    @Test
    public void swipeMessageOpensTheMessagingAppWithTheNote() {
        addNote("Shopping", "milk", 0, false);
        MainActivity activity = startMain();
        swipe(activity.findViewById(R.id.notelist), 0, 1);
        Intent sms = started(activity);
        assertEquals("sms:", sms.getDataString());
        // The body is the title, a space, a newline and the text; the private list's message near
        // the end of the private swipe test has no space.
        assertEquals("Shopping \nmilk", sms.getStringExtra("sms_body"));
    }

    @Test
    public void selectedRowsAreSharedAsOneText() {
        addNote("A", "a", 0, false);
        addNote("B", "b", 0, false);
        MainActivity activity = startMain();
        select(activity, activity.findViewById(R.id.notelist), 0, 1);
        action(activity, R.id.action_mode_share);
        Intent send = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        // Each selected note becomes its title, its text and a --- line, in list order; B comes
        // first because the list shows the later-added note on top.
        assertEquals("B\nb\n---\nA\na\n---\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void selectedRowsDeleteToTheBinWithUndoOrForGoodAfterTheAction() {
        addNote("A", "a", 0, false);
        addNote("B", "b", 0, false);
        MainActivity activity = startMain();
        ListView list = activity.findViewById(R.id.notelist);
        select(activity, list, 0, 1);
        action(activity, R.id.action_mode_delete);
        assertEquals(Arrays.asList("A|a|0|1", "B|b|0|1"), rows());
        click(activity, "Undo");
        assertEquals(Arrays.asList("B", "A"), shownTitles(list));

        // Switching the preference while the activity runs changes the very next delete, so it is
        // read when deleting, not at start-up.
        binModeOff();
        // Position 1 is A, since the list shows B above A; after Clear only B remains.
        select(activity, list, 1);
        action(activity, R.id.action_mode_delete);
        assertEquals(2, rows().size());
        click(activity, "Clear");
        assertEquals(Arrays.asList("B|b|0|0"), rows());
    }

    @Test
    public void privateListSwipesDeleteWithUndoOrAfterTheActionAndSendMessages() {
        addNote("P", "p", 1, false);
        addNote("Q", "q", 1, false);
        MainActivity activity = startMain();
        ListView list = openPrivate(activity);
        assertEquals("Private", activity.getActionBar().getTitle());
        assertEquals(Arrays.asList("Q", "P"), shownTitles(list));
        swipe(list, 0, 0);
        // Row 0 of the private list is Q, so only Q gets the deleted flag.
        assertEquals(Arrays.asList("P|p|1|0", "Q|q|1|1"), rows());
        click(activity, "Undo");
        assertEquals(Arrays.asList("P|p|1|0", "Q|q|1|0"), rows());

        binModeOff();
        // Row 1 is now P, the note the Clear action then removes.
        swipe(list, 1, 0);
        assertEquals(2, rows().size());
        click(activity, "Clear");
        assertEquals(Arrays.asList("Q|q|1|0"), rows());

        swipe(list, 0, 1);
        assertEquals("Q\nq", started(activity).getStringExtra("sms_body"));
    }

    @Test
    public void privateListSelectionSharesAndDeletesWithUndoOrAfterTheAction() {
        addNote("P", "p", 1, false);
        addNote("Q", "q", 1, false);
        MainActivity activity = startMain();
        ListView list = openPrivate(activity);
        // Row 1 is P, the earlier note, so only P is shared.
        select(activity, list, 1);
        action(activity, R.id.action_mode_share);
        Intent send = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("P\np\n---\n", send.getStringExtra(Intent.EXTRA_TEXT));

        select(activity, list, 0, 1);
        action(activity, R.id.action_mode_delete);
        assertEquals(Arrays.asList("P|p|1|1", "Q|q|1|1"), rows());
        click(activity, "Undo");
        assertEquals(Arrays.asList("Q", "P"), shownTitles(list));

        binModeOff();
        select(activity, list, 0);
        action(activity, R.id.action_mode_delete);
        click(activity, "Clear");
        assertEquals(Arrays.asList("P|p|1|0"), rows());
    }

    @Test
    public void binSwipesClearAfterTheActionAndRestoreWithUndo() {
        addNote("A", "a", 0, true);
        addNote("B", "b", 0, true);
        MainActivity activity = startMain();
        drawer(activity, R.string.drawer_item_deleted);
        ListView list = activity.findViewById(R.id.listTrash);
        assertEquals(Arrays.asList("B", "A"), shownTitles(list));
        // Taken before the swipe so the check after Clear can see that the fragment closed the
        // cursor it was showing.
        Cursor shown = ((TrashFragment) activity.getFragmentManager().findFragmentById(R.id.group_fragment)).cursor;
        // In the bin, menu index 0 clears: row 0 is B, which stays stored until Clear and is then
        // removed, leaving A still in the bin.
        swipe(list, 0, 0);
        assertEquals(2, rows().size());
        click(activity, "Clear");
        assertEquals(Arrays.asList("A|a|0|1"), rows());
        assertTrue(shown.isClosed());

        // Index 1 restores at once: A's flag returns to 0, the bin empties and shows its empty
        // text; Undo puts A back in the bin.
        swipe(list, 0, 1);
        assertEquals(Arrays.asList("A|a|0|0"), rows());
        assertTrue(activity.findViewById(R.id.textview_empty_trash).isShown());
        click(activity, "Undo");
        assertEquals(Arrays.asList("A|a|0|1"), rows());
        assertEquals(Arrays.asList("A"), shownTitles(list));
    }

    @Test
    public void binSelectionRestoresWithUndoAndClearsAfterTheAction() {
        addNote("A", "a", 0, true);
        addNote("B", "b", 0, true);
        MainActivity activity = startMain();
        drawer(activity, R.string.drawer_item_deleted);
        ListView list = activity.findViewById(R.id.listTrash);
        // Rows are picked by a direct long press and click, without select's check of the mode
        // title.
        longPress(list, 0);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        action(activity, R.id.action_mode_restore);
        assertEquals(Arrays.asList("A|a|0|0", "B|b|0|0"), rows());
        click(activity, "Undo");
        assertEquals(Arrays.asList("A|a|0|1", "B|b|0|1"), rows());

        // After the Undo, row 1 is A again, so B is the only note left after Clear.
        longPress(list, 1);
        action(activity, R.id.action_mode_clear);
        assertEquals(2, rows().size());
        click(activity, "Clear");
        assertEquals(Arrays.asList("B|b|0|1"), rows());
    }
}
