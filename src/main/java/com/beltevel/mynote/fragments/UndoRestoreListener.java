package com.beltevel.mynote.fragments;

final class UndoRestoreListener implements com.b.a.c.a {
    final SwipeItemClickListener parent;

    UndoRestoreListener(SwipeItemClickListener parent) {
        this.parent = parent;
    }

    /**
     * Restores the note whose id the swipe kept in fragment.timestamp, then reloads the list.
     */
    @Override
    public void a() {
        parent.fragment.dbHelper.open();
        parent.fragment.dbHelper.restore(parent.fragment.timestamp);
        parent.fragment.loadNotes(parent.fragment.getActivity()
                .getApplicationContext(), parent.fragment.sortByTheme);
    }
}
