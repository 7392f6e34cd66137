/*
 * Builds the two swipe buttons for each note row, both sized by the fragment's swipeWidth(). The
 * delete button is added first and the message button second, the same order as cases 0 and 1 in
 * NoteSwipeItemClickListener.
 */
package com.beltevel.mynote.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.beltevel.mynote.R;

final class NoteSwipeMenuCreator implements com.baoyz.swipemenulistview.c {

    final NoteListFragment owner;

    NoteSwipeMenuCreator(NoteListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.baoyz.swipemenulistview.a swipeMenu) {
        com.baoyz.swipemenulistview.d deleteItem = new com.baoyz.swipemenulistview.d(owner.getActivity().getApplicationContext());
        deleteItem.c = new ColorDrawable(Color.rgb(0xFF, 0x55, 0x21));
        deleteItem.f = owner.swipeWidth();
        deleteItem.a(R.mipmap.ic_delete_swipe);
        swipeMenu.a(deleteItem);

        // Second button, matching case 1 (SMS) in NoteSwipeItemClickListener.
        com.baoyz.swipemenulistview.d smsItem = new com.baoyz.swipemenulistview.d(owner.getActivity().getApplicationContext());
        smsItem.c = new ColorDrawable(Color.rgb(0x38, 0xC8, 0xE8));
        smsItem.f = owner.swipeWidth();
        smsItem.a(R.mipmap.ic_message_swipe);
        swipeMenu.a(smsItem);
    }
}
