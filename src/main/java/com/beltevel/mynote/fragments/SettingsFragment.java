/*
 * Builds the settings screen from R.xml.prefs and wires its preferences to listeners that reach
 * this fragment's prefs and editor. Whether set_pass or change_pass is enabled depends on whether
 * UserPassword exists in USER_PREFERENCES, and exactly one of them is enabled. The del_to_bin
 * checkbox is set from the stored DeleteToBin value, and its changes are written back by
 * DeleteToBinChangeListener.
 */
package com.beltevel.mynote.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;

import com.beltevel.mynote.R;

public final class SettingsFragment extends PreferenceFragment {
    /**
     * A single editor is shared by every settings listener, and each one applies right after
     * writing.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.addPreferencesFromResource(R.xml.prefs);
        this.prefs = this.getActivity().getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        Preference setPassPref = this.getPreferenceScreen().findPreference("set_pass");
        Preference changePassPref = this.getPreferenceScreen().findPreference("change_pass");
        this.getPreferenceScreen().findPreference("remove_adds");
        // A stored password allows only changing it, and no stored password allows only setting
        // one.
        if(this.prefs != null && this.prefs.contains("UserPassword")) {
            setPassPref.setEnabled(false);
            changePassPref.setEnabled(true);
        } else {
            changePassPref.setEnabled(false);
            setPassPref.setEnabled(true);
        }

        setPassPref.setOnPreferenceClickListener(new SetPasswordClickListener(this, setPassPref, changePassPref));

        changePassPref.setOnPreferenceClickListener(new ChangePasswordClickListener(this));

        final CheckBoxPreference deleteToBinPref = (CheckBoxPreference)this.findPreference("del_to_bin");
        Log.d("Prefs", "" + this.prefs.getBoolean("DeleteToBin", false));
        // When DeleteToBin was never stored, the checkbox keeps the state the preference framework
        // gave it.
        if(this.prefs != null && this.prefs.contains("DeleteToBin")) {
            if(this.prefs.getBoolean("DeleteToBin", true)) {
                deleteToBinPref.setChecked(true);
            } else {
                deleteToBinPref.setChecked(false);
            }
        }
        deleteToBinPref.setOnPreferenceChangeListener(new DeleteToBinChangeListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
