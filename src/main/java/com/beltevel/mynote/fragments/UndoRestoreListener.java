package com.beltevel.mynote.fragments;

final class UndoRestoreListener implements com.b.a.c.a {
    final SwipeItemClickListener parent;

    UndoRestoreListener(SwipeItemClickListener parent) {
        this.parent = parent;
    }

    /**
     * Restores the note whose id the swipe kept in fragment.selectedId, then reloads the list.
     */
    @Override
    public void a() {
        parent.fragment.noteRepository.open();
        parent.fragment.noteRepository.restore(parent.fragment.selectedId);
        parent.fragment.loadNotes(parent.fragment.getActivity()
                .getApplicationContext(), parent.fragment.sortByTheme);
    }
}
