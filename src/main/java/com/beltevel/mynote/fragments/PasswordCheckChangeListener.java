/*
 * Reacts to the private checkbox on FragmentNoteView: when it is ticked and no UserPassword
 * preference exists yet, it opens a dialog asking for the password twice. The Done button goes to
 * CreatePasswordListener with both fields, and Cancel goes to CancelPasswordListener, which
 * unticks the box again. Unticking, or ticking when a password is already stored, does nothing.
 */
package com.beltevel.mynote.fragments;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.beltevel.mynote.R;

final class PasswordCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final FragmentNoteView noteView;

    PasswordCheckChangeListener(FragmentNoteView noteView) {
        this.noteView = noteView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (noteView.privateCheckBox.isChecked()) {
            if (!noteView.preferences.contains("UserPassword")) {

                // The editor is stored on the fragment before the dialog opens, so it exists by
                // the time either dialog button runs.
                noteView.preferencesEditor = noteView.preferences.edit();
                LayoutInflater layoutInflater = noteView.getActivity().getLayoutInflater();
                final View dialogView = layoutInflater.inflate(R.layout.dialog_cr_pass, null);
                final EditText password = dialogView.findViewById(R.id.etCrPassword);
                final EditText retryPassword = dialogView.findViewById(R.id.etRetryCrPassword);

                AlertDialog.Builder alert = new AlertDialog.Builder(noteView.getActivity());
                // setCancelable(false) stops back presses and outside taps from dismissing the
                // dialog, so one of the two buttons must be chosen and the checkbox is settled
                // either way.
                alert.setTitle(R.string.dialog_cr_pass_title)
                        .setMessage(R.string.dialog_cr_pass_message)
                        .setCancelable(false)
                        .setView(dialogView)
                        .setPositiveButton(R.string.dialog_cr_pass_done, new CreatePasswordListener(this, password, retryPassword))
                        .setNegativeButton(R.string.dialog_cr_pass_cancel, new CancelPasswordListener(this));

                alert.create().show();
            }
        }
    }
}
