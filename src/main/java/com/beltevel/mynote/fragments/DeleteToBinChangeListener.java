/*
 * Copies changes of the del_to_bin checkbox into the DeleteToBin key that DeleteNoteListener
 * reads.
 */
package com.beltevel.mynote.fragments;

import android.preference.Preference;
import android.util.Log;

final class DeleteToBinChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment settings;

    DeleteToBinChangeListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        Log.d("Prefs", "Click - " + newValue.toString());
        // newValue is compared as text, so any value whose string is not exactly "false" stores
        // true. Returning true lets the checkbox take the new state.
        if(newValue.toString().equals("false")) {
            Log.d("Prefs", "False");
            this.settings.editor.putBoolean("DeleteToBin", false);
            this.settings.editor.apply();
            return true;
        } else {
            this.settings.editor.putBoolean("DeleteToBin", true);
            this.settings.editor.apply();
            return true;
        }
    }
}
