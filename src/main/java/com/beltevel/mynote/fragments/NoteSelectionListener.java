/*
 * Callback that receives the id of a note tapped in NoteListFragment.
 */
package com.beltevel.mynote.fragments;

public interface NoteSelectionListener {
    void onNoteSelected(int index);
}
