/*
 * Undo for NoteMultiChoiceListener's bulk move-to-bin; a() restores every id still held in the
 * fragment's selectedIds, then refreshes the note list once after the loop.
 */
package com.beltevel.mynote.fragments;

final class UndoDeleteSelectedCallback implements com.b.a.c.a {

    final NoteMultiChoiceListener owner;

    UndoDeleteSelectedCallback(NoteMultiChoiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.owner.noteRepository.open();
        for (int i = 0; i < owner.owner.selectedIds.length; i++) {
            owner.owner.noteRepository.restore(owner.owner.selectedIds[i]);
        }
        owner.owner.refreshList(owner.owner.getActivity().getApplicationContext(), owner.owner.sortByTheme);
    }
}
