/*
 * Undo for a swipe move-to-bin in NoteSwipeItemClickListener; a() restores the note whose id is in
 * the fragment's selectedId and refreshes the list with the current sort flag.
 */
package com.beltevel.mynote.fragments;

final class UndoDeleteCallback implements com.b.a.c.a {

    final NoteSwipeItemClickListener owner;

    UndoDeleteCallback(NoteSwipeItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.owner.noteRepository.open();
        owner.owner.noteRepository.restore(owner.owner.selectedId);
        owner.owner.refreshList(owner.owner.getActivity().getApplicationContext(), owner.owner.sortByTheme);
    }
}
