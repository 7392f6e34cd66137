/*
 * Bulk form of ClearCallback, set up by TrashMultiChoiceListener; a() permanently deletes every
 * _id in the fragment's selectedIds, the ids captured at the last action-mode click, then reloads
 * the trash list once.
 */
package com.beltevel.mynote.fragments;

final class ClearSelectedCallback implements com.b.a.c.a {

    final TrashMultiChoiceListener owner;

    ClearSelectedCallback(TrashMultiChoiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Reopened because loadTrash closes the helper at the end of each load.
        owner.fragment.noteDb.open();

        for (int i = 0; i < owner.fragment.selectedIds.length; i++) {
            owner.fragment.noteDb.deleteNote(owner.fragment.selectedIds[i]);
        }

        owner.fragment.loadTrash(owner.context, owner.fragment.sortByTheme);
    }
}
