package com.beltevel.mynote.fragments;

final class UndoDeleteListener implements com.b.a.c.a {
    final SwipeItemClickListener parent;

    UndoDeleteListener(SwipeItemClickListener parent) {
        this.parent = parent;
    }

    /**
     * Deletes the note kept in fragment.timestamp when the clear-swipe action is taken, then
     * reloads the list.
     */
    @Override
    public void a() {
        parent.fragment.dbHelper.open();
        parent.fragment.dbHelper.deleteNote(parent.fragment.timestamp);
        /* Call method for reload current items to ListView */
        parent.fragment.loadNotes(parent.fragment.getActivity()
                .getApplicationContext(), parent.fragment.sortByTheme);
    }
}
