/*
 * Dialog button handler that only shows a fixed long toast. It uses the activity of the settings
 * object reached through its SetPasswordClickListener parent and stores nothing.
 */
package com.beltevel.mynote.fragments;

import android.content.DialogInterface;
import android.widget.Toast;

final class CancelSetPasswordListener implements DialogInterface.OnClickListener {
    final SetPasswordClickListener parent;

    CancelSetPasswordListener(SetPasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.parent.settings.getActivity(), "\u041f\u0430\u0440\u043e\u043b\u044c \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d", Toast.LENGTH_LONG).show();
    }
}
