/*
 * Checks the two entries of the create-password dialog and, if they pass, stores the hash of the
 * password under UserPassword through the settings editor. Success also disables set_pass and
 * enables change_pass. That matches the state SettingsFragment sets at startup when UserPassword
 * already exists.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.beltevel.mynote.R;
import com.beltevel.mynote.data.PasswordHash;

final class SetPasswordConfirmListener implements DialogInterface.OnClickListener {
    final SetPasswordClickListener parent;
    final EditText newPassword;
    final EditText retryPassword;

    SetPasswordConfirmListener(SetPasswordClickListener parent, EditText newPassword, EditText retryPassword) {
        this.parent = parent;
        this.newPassword = newPassword;
        this.retryPassword = retryPassword;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each field needs at least four characters. "abc"/"abc" fails here before equality is
        // checked, while "abcd"/"abce" passes this test and fails at the next one.
        if(this.newPassword.getText().length() < 4 || this.retryPassword.getText().length() < 4) {
            Toast.makeText(parent.settings.getActivity(), this.parent.settings.getResources().getString(R.string.message_password_small), Toast.LENGTH_LONG).show();
        } else {
            if(this.newPassword.getText().toString().equals(this.retryPassword.getText().toString())) {
                this.parent.settings.editor.putString("UserPassword", PasswordHash.hash(this.newPassword.getText().toString()));
                this.parent.settings.editor.apply();
                Toast.makeText(this.parent.settings.getActivity(), this.parent.settings.getResources().getString(R.string.message_password_created), Toast.LENGTH_LONG).show();
                this.parent.setPassPref.setEnabled(false);
                this.parent.changePassPref.setEnabled(true);
            } else {
                // Mismatch: nothing is stored and both preferences keep their current enabled
                // state.
                Toast.makeText(this.parent.settings.getActivity(), this.parent.settings.getString(R.string.message_password_noequals), Toast.LENGTH_LONG).show();
            }
        }
    }
}
