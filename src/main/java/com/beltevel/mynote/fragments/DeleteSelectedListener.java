/*
 * Callback that runs deleteNote for each id in the parent listener's fragment's checkedIds, then
 * reloads that fragment's list with its current sort order. The repository is opened first because
 * every delete goes through it.
 */
package com.beltevel.mynote.fragments;

final class DeleteSelectedListener implements com.b.a.c.a {

    final PrivateNotesMultiChoiceListener parent;

    DeleteSelectedListener(PrivateNotesMultiChoiceListener parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        parent.fragment.noteRepository.open();

        for (int i = 0; i < parent.fragment.checkedIds.length; i++) {
            parent.fragment.noteRepository.deleteNote(parent.fragment.checkedIds[i]);
        }

        parent.fragment.loadNotes(parent.fragment.getActivity()
                .getApplicationContext(), parent.fragment.sortByTheme);
    }
}
