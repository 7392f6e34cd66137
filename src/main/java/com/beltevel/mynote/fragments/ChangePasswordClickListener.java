/*
 * Opens the change-password dialog when its preference is tapped in SettingsFragment. The inflated
 * layout has three fields: the old password, the new one and the new one repeated. The same field
 * objects go to ChangePasswordConfirmListener, which reads their text only when the positive
 * button is pressed. The negative button gets CancelChangePasswordListener.
 */
package com.beltevel.mynote.fragments;

import android.app.AlertDialog;
import android.preference.Preference;
import android.view.View;
import android.widget.EditText;

import com.beltevel.mynote.R;

final class ChangePasswordClickListener implements Preference.OnPreferenceClickListener {
    /**
     * Gives both button listeners, through their parent reference, access to the fragment's
     * activity, resources, prefs and editor.
     */
    final SettingsFragment settings;

    ChangePasswordClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        final View dialogView = this.settings.getActivity().getLayoutInflater().inflate(R.layout.dialog_change_pass, null);
        final EditText oldPassField = dialogView.findViewById(R.id.etOldPass);
        final EditText newPassField = dialogView.findViewById(R.id.etNewPass);
        final EditText newPassRetryField = dialogView.findViewById(R.id.etNewPassRetry);

        // With cancelable off, back and outside taps do nothing, so the dialog closes only through
        // its two buttons.
        final AlertDialog.Builder changePasswordDialog = new AlertDialog.Builder(this.settings.getActivity())
                .setTitle(R.string.dialog_change_pass_title)
                .setMessage(R.string.dialog_change_pass_message)
                .setCancelable(false)
                .setView(dialogView)
                .setPositiveButton(R.string.dialog_change_pass_positive_button, new ChangePasswordConfirmListener(this, oldPassField, newPassField, newPassRetryField))
                .setNegativeButton(R.string.dialog_cr_pass_cancel, new CancelChangePasswordListener(this));
        changePasswordDialog.create().show();

        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
