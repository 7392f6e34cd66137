/*
 * Covers the password from both entry points, the Private drawer item and the Settings screen,
 * plus the Delete to bin checkbox. The helpers open the create dialog from the drawer, start
 * PreferencesActivity from the intent of the drawer's Settings item, click a preference row by its
 * title and read whether a preference is enabled. Assertions read the shared preferences directly.
 */
package com.beltevel.mynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevel.mynote.activities.MainActivity;
import com.beltevel.mynote.activities.PreferencesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The password at the Private list's door and in Settings, and the Delete-to-bin setting. */
public class PasswordAndSettingsTest extends AppTestBase {

    /**
     * The dialog button used for every confirmation here.
     */
    private static final int OK = DialogInterface.BUTTON_POSITIVE;

    /**
     * With no stored password the Private item opens the create dialog, so both fields are filled
     * and OK is pressed.
     */
    private void create(MainActivity activity, String password, String retry) {
        drawer(activity, R.string.drawer_item_private);
        answer(OK, R.id.etCrPassword, password, R.id.etRetryCrPassword, retry);
    }

    /**
     * Settings is reached by following the intent the drawer item starts, then idling so the
     * fragment's rows exist.
     */
    private PreferencesActivity openSettings() {
        MainActivity activity = startMain();
        drawer(activity, R.string.drawer_item_settings);
        Intent intent = started(activity);
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    /**
     * Only rows laid out in the list are searched; a title with no row is silently not clicked.
     */
    private static void clickPreference(PreferencesActivity settings, String title) {
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(android.R.id.title);
            if (titleView.getText().toString().equals(title)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
        idle();
    }

    /**
     * Reads the preference by key from the fragment in frame_prefs, whatever its shown row says.
     */
    private static boolean enabled(PreferencesActivity settings, String key) {
        return ((PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.frame_prefs))
                .findPreference(key).isEnabled();
    }

    @Test
    public void privateDrawerCreatesAPasswordThenOpensThePrivateListWithIt() {
        addNote("Secret", "s", 1, false);
        addNote("Open", "o", 0, false);
        MainActivity activity = startMain();
        create(activity, "abcd", "abcd");
        assertEquals("Password created", toast());
        // The stored value must not contain the typed password.
        assertFalse(prefs().getString("UserPassword", "abcd").contains("abcd"));

        drawer(activity, R.string.drawer_item_private);
        // Once a password exists the drawer asks for it instead, and the right one opens a list
        // that holds only the private note.
        answer(OK, R.id.etEnterPassword, "abcd");
        assertEquals("Private", activity.getActionBar().getTitle());
        assertEquals(Arrays.asList("Secret"), shownTitles(activity.findViewById(R.id.listPrivate)));
    }

    @Test
    public void privateDrawerRefusesShortOrUnequalPasswordsCancelAndAWrongPassword() {
        MainActivity activity = startMain();
        create(activity, "abc", "abc");
        assertEquals("Password must be at least 4 characters", toast());
        create(activity, "abcd", "abce");
        assertEquals("Passwords do not match", toast());
        drawer(activity, R.string.drawer_item_private);
        // Cancelling the create dialog stores nothing and shows its own toast.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("No password was set", toast());
        assertFalse(prefs().contains("UserPassword"));

        // A plain stored value is still accepted. A wrong entry keeps the private list closed; the
        // right one opens it, and afterwards the stored value no longer contains the plain text.
        prefs().edit().putString("UserPassword", "abcd").commit();
        drawer(activity, R.string.drawer_item_private);
        answer(OK, R.id.etEnterPassword, "abce");
        assertEquals("Wrong password", toast());
        assertNull(activity.findViewById(R.id.listPrivate));
        drawer(activity, R.string.drawer_item_private);
        answer(OK, R.id.etEnterPassword, "abcd");
        assertEquals("Private", activity.getActionBar().getTitle());
        assertFalse(prefs().getString("UserPassword", "abcd").contains("abcd"));
    }

    @Test
    public void settingsSetThenChangeThePassword() {
        PreferencesActivity settings = openSettings();
        // Before any password exists only Set password is enabled; once one is made, the two swap.
        assertTrue(enabled(settings, "set_pass"));
        assertFalse(enabled(settings, "change_pass"));
        clickPreference(settings, "Set password");
        answer(OK, R.id.etCrPassword, "abcd", R.id.etRetryCrPassword, "abcd");
        assertFalse(prefs().getString("UserPassword", "abcd").contains("abcd"));
        assertFalse(enabled(settings, "set_pass"));
        assertTrue(enabled(settings, "change_pass"));

        clickPreference(settings, "Change password");
        answer(OK, R.id.etOldPass, "abcd", R.id.etNewPass, "wxyz", R.id.etNewPassRetry, "wxyz");
        assertEquals("Password changed", toast());
        assertFalse(prefs().getString("UserPassword", "wxyz").contains("wxyz"));
        // After a change the old password no longer works, and the new one does.
        clickPreference(settings, "Change password");
        answer(OK, R.id.etOldPass, "abcd", R.id.etNewPass, "abcd", R.id.etNewPassRetry, "abcd");
        assertEquals("Wrong old password", toast());
        clickPreference(settings, "Change password");
        answer(OK, R.id.etOldPass, "wxyz", R.id.etNewPass, "abcd", R.id.etNewPassRetry, "abcd");
        assertEquals("Password changed", toast());
    }

    @Test
    public void settingsPasswordRules() {
        PreferencesActivity settings = openSettings();
        clickPreference(settings, "Set password");
        answer(OK, R.id.etCrPassword, "abc", R.id.etRetryCrPassword, "abc");
        assertEquals("Password must be at least 4 characters", toast());
        clickPreference(settings, "Set password");
        answer(OK, R.id.etCrPassword, "abcd", R.id.etRetryCrPassword, "abce");
        assertEquals("Passwords do not match", toast());
        assertFalse(prefs().contains("UserPassword"));

        // Failed changes against a plain stored value leave it exactly as it was: a wrong old
        // password, a 3-character new one, and a mismatched pair.
        prefs().edit().putString("UserPassword", "abcd").commit();
        settings = openSettings();
        clickPreference(settings, "Change password");
        answer(OK, R.id.etOldPass, "abce", R.id.etNewPass, "wxyz", R.id.etNewPassRetry, "wxyz");
        assertEquals("Wrong old password", toast());
        clickPreference(settings, "Change password");
        answer(OK, R.id.etOldPass, "abcd", R.id.etNewPass, "wxy", R.id.etNewPassRetry, "wxy");
        assertEquals("Password must be at least 4 characters", toast());
        clickPreference(settings, "Change password");
        answer(OK, R.id.etOldPass, "abcd", R.id.etNewPass, "wxyz", R.id.etNewPassRetry, "wxyy");
        assertEquals("Passwords do not match", toast());
        assertEquals("abcd", prefs().getString("UserPassword", null));
    }

    @Test
    public void deleteToBinBoxWritesTheSetting() {
        PreferencesActivity settings = openSettings();
        // Each click toggles the box; the defaults given to getBoolean are the opposite of the
        // expected value, so a missing key fails the check.
        clickPreference(settings, "Delete to bin");
        assertFalse(prefs().getBoolean("DeleteToBin", true));
        clickPreference(settings, "Delete to bin");
        assertTrue(prefs().getBoolean("DeleteToBin", false));
    }
}
