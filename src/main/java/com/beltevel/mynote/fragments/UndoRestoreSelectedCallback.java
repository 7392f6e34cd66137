/*
 * Undo for TrashMultiChoiceListener's bulk restore; a() sends each id in selectedIds back to the
 * bin and reloads the trash list once, reopening the database first because loadTrash closes the
 * helper.
 */
package com.beltevel.mynote.fragments;

final class UndoRestoreSelectedCallback implements com.b.a.c.a {

    final TrashMultiChoiceListener owner;

    UndoRestoreSelectedCallback(TrashMultiChoiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.fragment.noteDb.open();

        for (int i = 0; i < owner.fragment.selectedIds.length; i++) {
            owner.fragment.noteDb.moveToBin(owner.fragment.selectedIds[i]);
        }
        owner.fragment.loadTrash(owner.context, owner.fragment.sortByTheme);
    }
}
