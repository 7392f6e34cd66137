/*
 * Handles the confirm button of a create-password dialog that PasswordCheckChangeListener opens
 * for FragmentNoteView. Both entries must have at least four characters and must be equal. On
 * success the hash is saved under UserPassword and the note view enters edit mode. On either
 * failure a toast is shown and the fragment's private checkbox is cleared again.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.beltevel.mynote.R;
import com.beltevel.mynote.data.PasswordHash;

final class CreatePasswordListener implements DialogInterface.OnClickListener {
    final PasswordCheckChangeListener host;
    final EditText newPassword;
    final EditText retryPassword;

    CreatePasswordListener(PasswordCheckChangeListener host, EditText newPassword, EditText retryPassword) {
        this.host = host;
        this.newPassword = newPassword;
        this.retryPassword = retryPassword;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.newPassword.getText().length() < 4 || this.retryPassword.getText().length() < 4) {
            FragmentNoteView noteView = this.host.noteView;
            // Rejected because one entry has fewer than four characters, for example "abc" against
            // "abcd". The checkbox is reset to unchecked.
            noteView.privateCheckBox.setChecked(false);
            Toast.makeText(noteView.getActivity(), noteView.getResources().getString(R.string.message_password_small), Toast.LENGTH_LONG).show();
        } else {
            if (this.newPassword.getText().toString().equals(this.retryPassword.getText().toString())) {
                FragmentNoteView noteView = this.host.noteView;
                noteView.preferencesEditor.putString("UserPassword", PasswordHash.hash(this.newPassword.getText().toString()));
                noteView.preferencesEditor.apply();
                Toast.makeText(noteView.getActivity(), noteView.getResources().getString(R.string.message_password_created), Toast.LENGTH_LONG).show();
                // Edit mode is entered only after the hash has been put in the editor and applied.
                noteView.enterEditMode();
            } else {
                FragmentNoteView noteView = this.host.noteView;
                Toast.makeText(noteView.getActivity(), noteView.getResources().getString(R.string.message_password_noequals), Toast.LENGTH_LONG).show();
                // Logs only the length of the entry, not its text.
                Log.d("MyLog", "Length pass" + this.newPassword.getText().length());
                noteView.privateCheckBox.setChecked(false);
            }
        }

    }
}
