/*
 * Checks the change-password dialog's entries and stores a new password hash. The typed old
 * password is first checked with PasswordHash.matches against the value stored under UserPassword.
 * Only on a match are the two new entries checked for length and equality, and then the new hash
 * replaces the stored value. Every outcome ends in a long toast, and the editor used is the one
 * shared by SettingsFragment.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.beltevel.mynote.R;
import com.beltevel.mynote.data.PasswordHash;

final class ChangePasswordConfirmListener implements DialogInterface.OnClickListener {
    final ChangePasswordClickListener parent;
    final EditText oldPassField;
    final EditText newPassField;
    final EditText newPassRetryField;

    ChangePasswordConfirmListener(ChangePasswordClickListener parent, EditText oldPassField, EditText newPassField, EditText newPassRetryField) {
        this.parent = parent;
        this.oldPassField = oldPassField;
        this.newPassField = newPassField;
        this.newPassRetryField = newPassRetryField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(PasswordHash.matches(this.oldPassField.getText().toString(), this.parent.settings.prefs.getString("UserPassword", "empty pass"))) {
            // Lengths count characters of the raw field text, so "abc" (3) fails and "abcd" (4)
            // passes. Both fields must reach four characters before equality is tested.
            if(this.newPassField.getText().length() < 4 || this.newPassRetryField.getText().length() < 4) {
                Toast.makeText(this.parent.settings.getActivity(), this.parent.settings.getResources().getString(R.string.message_password_small), Toast.LENGTH_LONG).show();
            } else {
                if(this.newPassField.getText().toString().equals(this.newPassRetryField.getText().toString())) {
                    // The old hash is overwritten in place, and apply() commits the change
                    // asynchronously.
                    this.parent.settings.editor.putString("UserPassword", PasswordHash.hash(this.newPassField.getText().toString()));
                    this.parent.settings.editor.apply();
                    Toast.makeText(this.parent.settings.getActivity(), this.parent.settings.getResources().getString(R.string.message_password_equals), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this.parent.settings.getActivity(), this.parent.settings.getResources().getString(R.string.message_password_noequals), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Old password rejected, so no preference is written.
            Toast.makeText(this.parent.settings.getActivity(), R.string.dialog_change_pass_wrong_pass, Toast.LENGTH_LONG).show();
        }
    }
}
