/*
 * Set up by NoteSwipeItemClickListener when the DeleteToBin preference is off; a() deletes the
 * swiped note by selectedId outright instead of moving it to the bin, then refreshes the note list
 * with the current sort flag.
 */
package com.beltevel.mynote.fragments;

final class ConfirmDeleteCallback implements com.b.a.c.a {

    final NoteSwipeItemClickListener owner;

    ConfirmDeleteCallback(NoteSwipeItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.owner.noteRepository.open();
        owner.owner.noteRepository.deleteNote(owner.owner.selectedId);
        owner.owner.refreshList(owner.owner.getActivity().getApplicationContext(), owner.owner.sortByTheme);
    }
}
