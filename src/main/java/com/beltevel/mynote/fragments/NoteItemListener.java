/*
 * Callback contract that hands a selected note's integer id to the component hosting the list.
 */
package com.beltevel.mynote.fragments;

public interface NoteItemListener {
    void onItemSelected(int id);
}
