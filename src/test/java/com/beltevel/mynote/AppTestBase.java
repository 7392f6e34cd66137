/*
 * Shared Robolectric base for the app's UI tests. It seeds rows straight into the note database,
 * reads them back, and drives the screens with clicks, swipes, long presses, menu items and dialog
 * answers. Each gesture helper idles the main looper afterwards, so posted work such as list
 * reloads and dialog handling has run before the test asserts. The MainActivity controller from
 * startMain is kept in main so tests can pause, restart or recreate it.
 */
package com.beltevel.mynote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.beltevel.mynote.activities.MainActivity;
import com.beltevel.mynote.data.NoteRepository;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: seeding notes, and the user's gestures on the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The Robolectric application; the app's database and preferences are reached through this
     * same context, so rows seeded here are what the screens read.
     */
    protected final Context context = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> main;

    /**
     * setup() runs create, start and resume, and the extra idle lets work posted during startup
     * finish.
     */
    protected MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same file the app writes its settings to, which the preference assertions rely on.
     */
    protected SharedPreferences prefs() {
        return context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
    }

    /** Stores a note as the app does and returns its _id. */
    protected long addNote(String title, String note, int isPrivate, boolean deleted) {
        NoteRepository repository = new NoteRepository(context).open();
        // Inserted directly with the fixed date 01 Jan and time 10:00, so ids follow insertion
        // order. A deleted note is first inserted live, then binned through moveToBin.
        long id = repository.db.insert("notes_tbl", null,
                NoteRepository.buildValues("01 Jan", "10:00", title, note, isPrivate));
        if (deleted) {
            repository.moveToBin(id);
        }
        return id;
    }

    /** The stored rows as "title|note|private|deleted", oldest first. */
    protected List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Ordering by _id gives insertion order, so the first seeded note is rows().get(0).
        try (Cursor c = new NoteRepository(context).open().db.rawQuery(
                "SELECT title, note, private, deleted FROM notes_tbl ORDER BY _id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getInt(2) + "|" + c.getInt(3));
            }
        }
        return rows;
    }

    /** The titles the list shows, top first. */
    protected static List<String> shownTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Only child views are read, so rows not laid out in the list are not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTheme)).getText().toString());
        }
        return titles;
    }

    /** Opens the drawer with the toolbar's navigation button. */
    protected static void openDrawer(Activity activity) {
        // The first ImageButton inside the toolbar is taken as its navigation button.
        find(activity.findViewById(R.id.toolbar), ImageButton.class).performClick();
    }

    /** Opens the drawer and picks the item of that name. */
    protected static void drawer(Activity activity, int name) {
        openDrawer(activity);
        click(activity, activity.getString(name));
    }

    protected static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the shown view whose text is the given one. */
    protected static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first shown TextView whose text is equal to the given
     * one; buttons count, since they are TextViews. Hidden views are skipped, so items of a closed
     * drawer never match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View view, Class<T> type) {
        // Same depth-first walk, but by type; the starting view itself counts, so a view of the
        // requested type is returned as is.
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Swipes row k of the list to the left and taps its swipe button. */
    protected static void swipe(ListView list, int k, int button) {
        // The finger goes down 20 pixels from the right edge at the row's vertical centre and
        // moves to x 50 within 50 ms, which is a left swipe. Child 1 of the row must then be the
        // group that holds the buttons, and button picks one of them by index.
        float y = list.getChildAt(k).getTop() + list.getChildAt(k).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, y, 0));
        idle();
        ((ViewGroup) ((ViewGroup) list.getChildAt(k)).getChildAt(1)).getChildAt(button).performClick();
        idle();
    }

    /** Long-presses row k of the list. */
    protected static void longPress(ListView list, int k) {
        // The looper is advanced by the long-press timeout plus 200 ms while the finger is down,
        // so the long-press callback fires before the up event.
        float y = list.getChildAt(k).getTop() + list.getChildAt(k).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 40, y, 0));
        idle();
    }

    /** Clicks the item with that id of the screen's toolbar menu, which must show it. */
    protected static void menu(Activity activity, int id) {
        // Fails when the item is hidden, so a test cannot press an action the screen would not
        // offer.
        Toolbar toolbar = find(activity.getWindow().getDecorView(), Toolbar.class);
        assertTrue("menu item not shown", toolbar.getMenu().findItem(id).isVisible());
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Types the texts into the latest dialog's fields (id, text, ...) and presses the button. */
    protected static void answer(int button, Object... idsAndTexts) {
        // Arguments alternate view id and text; an odd count throws on the missing text. Only the
        // latest dialog is filled in.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        dialog.getButton(button).performClick();
        idle();
    }

    protected static String toast() {
        // Only the most recent toast is returned, so earlier messages are not visible here.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent started(Activity activity) {
        // Takes the next recorded start from the shadow's queue, so two calls return two different
        // intents.
        return shadowOf(activity).getNextStartedActivity();
    }
}
