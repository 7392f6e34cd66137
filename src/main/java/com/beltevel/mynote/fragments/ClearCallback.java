/*
 * Set as the snackbar callback by TrashSwipeItemClickListener; a() permanently deletes the row
 * whose _id the swipe stored in the fragment's selectedId, then reloads the trash list with the
 * current ordering.
 */
package com.beltevel.mynote.fragments;

final class ClearCallback implements com.b.a.c.a {

    final TrashSwipeItemClickListener owner;

    ClearCallback(TrashSwipeItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Reopened first because loadTrash closes the helper after every load.
        owner.fragment.noteDb.open();
        owner.fragment.noteDb.deleteNote(owner.fragment.selectedId);
        owner.fragment.loadTrash(owner.context, owner.fragment.sortByTheme);
    }
}
