/*
 * Opens the create-password dialog from the set_pass preference of SettingsFragment. The inflated
 * layout's two fields, new and repeat, go to SetPasswordConfirmListener together with this
 * listener. That lets the confirm handler reach both preferences and swap which one is enabled
 * once a password is stored.
 */
package com.beltevel.mynote.fragments;

import android.app.AlertDialog;
import android.preference.Preference;
import android.view.View;
import android.widget.EditText;

import com.beltevel.mynote.R;

final class SetPasswordClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment settings;
    /**
     * Both preferences are held here only so SetPasswordConfirmListener can reach them through its
     * parent.
     */
    final Preference setPassPref;
    final Preference changePassPref;

    SetPasswordClickListener(SettingsFragment settings, Preference setPassPref, Preference changePassPref) {
        this.settings = settings;
        this.setPassPref = setPassPref;
        this.changePassPref = changePassPref;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        final View dialogView = this.settings.getActivity().getLayoutInflater().inflate(R.layout.dialog_cr_pass, null);

        final EditText newPasswordField = dialogView.findViewById(R.id.etCrPassword);
        final EditText newPasswordRetryField = dialogView.findViewById(R.id.etRetryCrPassword);

        // Not cancelable, so the dialog closes only through Done or Cancel. Cancel is handled by
        // CancelSetPasswordListener.
        final AlertDialog.Builder createPasswordDialog = new AlertDialog.Builder(this.settings.getActivity())
                .setTitle(R.string.dialog_cr_pass_title)
                .setMessage(R.string.dialog_cr_pass_message)
                .setCancelable(false)
                .setView(dialogView)
                .setPositiveButton(R.string.dialog_cr_pass_done, new SetPasswordConfirmListener(this, newPasswordField, newPasswordRetryField))
                .setNegativeButton(R.string.dialog_cr_pass_cancel, new CancelSetPasswordListener(this));
        createPasswordDialog.create().show();

        // true tells the preference framework the click was handled.
        return true;
    }
}
