/*
 * Negative-button handler for the password-creation dialog built in PasswordCheckChangeListener;
 * it unticks the note's private checkbox so the note is not left marked private without a
 * password.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;

final class CancelPasswordListener implements DialogInterface.OnClickListener {

    final PasswordCheckChangeListener owner;

    CancelPasswordListener(PasswordCheckChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.noteView.privateCheckBox.setChecked(false);
    }
}
