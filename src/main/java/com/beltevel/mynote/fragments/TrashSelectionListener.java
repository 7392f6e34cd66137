/*
 * Lets the trash list tell its host which row was tapped.
 */
package com.beltevel.mynote.fragments;

/**
 * Host callback for trash row clicks; receives the row id narrowed to int.
 */
public interface TrashSelectionListener {
    void onItemSelected(int index);
}
