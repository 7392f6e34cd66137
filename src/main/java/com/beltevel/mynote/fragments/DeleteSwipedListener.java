/*
 * Callback held by a SwipeItemClickListener that removes the fragment's selected note outright and
 * refreshes the list. It reaches all state through the parent's fragment.
 */
package com.beltevel.mynote.fragments;

final class DeleteSwipedListener implements com.b.a.c.a {
    final SwipeItemClickListener parent;

    DeleteSwipedListener(SwipeItemClickListener parent) {
        this.parent = parent;
    }

    /**
     * Deletes the note kept in fragment.selectedId when the clear-swipe action is taken, then
     * reloads the list.
     */
    @Override
    public void a() {
        // The repository is opened before deleteNote uses it. The reload passes the fragment's
        // current sortByTheme flag, so the list keeps the order the user chose.
        parent.fragment.noteRepository.open();
        parent.fragment.noteRepository.deleteNote(parent.fragment.selectedId);
        /* Call method for reload current items to ListView */
        parent.fragment.loadNotes(parent.fragment.getActivity()
                .getApplicationContext(), parent.fragment.sortByTheme);
    }
}
