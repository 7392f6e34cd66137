/*
 * Undo for a single swipe restore in the trash; a() moves the row in selectedId back to the bin
 * and reloads the trash list, reopening the database first because loadTrash closes the helper.
 */
package com.beltevel.mynote.fragments;

final class UndoRestoreCallback implements com.b.a.c.a {

    final TrashSwipeItemClickListener owner;

    UndoRestoreCallback(TrashSwipeItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.fragment.noteDb.open();
        owner.fragment.noteDb.moveToBin(owner.fragment.selectedId);
        owner.fragment.loadTrash(owner.context, owner.fragment.sortByTheme);
    }
}
