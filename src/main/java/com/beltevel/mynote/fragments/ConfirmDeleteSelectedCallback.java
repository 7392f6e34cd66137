/*
 * Multi-selection counterpart of ConfirmDeleteCallback, set up by NoteMultiChoiceListener when
 * DeleteToBin is off; a() deletes each id in the fragment's selectedIds outright and refreshes the
 * note list. The ids are read when a() runs, so they are whatever the last action-mode click
 * stored.
 */
package com.beltevel.mynote.fragments;

final class ConfirmDeleteSelectedCallback implements com.b.a.c.a {

    final NoteMultiChoiceListener owner;

    ConfirmDeleteSelectedCallback(NoteMultiChoiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.owner.noteRepository.open();
        for (int i = 0; i < owner.owner.selectedIds.length; i++) {
            owner.owner.noteRepository.deleteNote(owner.owner.selectedIds[i]);
        }
        owner.owner.refreshList(owner.owner.getActivity().getApplicationContext(), owner.owner.sortByTheme);
    }
}
