/*
 * Builds the same two swipe items for each row of the PrivateNotesFragment list: a delete item,
 * then an SMS item. Each gets a solid ColorDrawable, the shared swipeItemWidth and an icon. The
 * order of the menu.a calls fixes the indexes SwipeItemClickListener switches on: 0 for delete and
 * 1 for SMS.
 */
package com.beltevel.mynote.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.beltevel.mynote.R;

final class SwipeMenuBuilder implements com.baoyz.swipemenulistview.c {
    final PrivateNotesFragment fragment;

    SwipeMenuBuilder(PrivateNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.baoyz.swipemenulistview.a menu) {
        // Items are built from the application context; swipeItemWidth is called once per item.
        com.baoyz.swipemenulistview.d deleteItem = new com.baoyz.swipemenulistview.d(fragment.getActivity().getApplicationContext());
        deleteItem.c = new ColorDrawable(Color.rgb(0xff, 0x55,
                0x21));
        deleteItem.f = PrivateNotesFragment.swipeItemWidth(fragment);
        deleteItem.a(R.mipmap.ic_delete_swipe);
        menu.a(deleteItem);
        com.baoyz.swipemenulistview.d smsItem = new com.baoyz.swipemenulistview.d(fragment.getActivity().getApplicationContext());
        smsItem.c = new ColorDrawable(Color.rgb(0x38,
                0xc8, 0xe8));
        smsItem.f = PrivateNotesFragment.swipeItemWidth(fragment);
        smsItem.a(R.mipmap.ic_message_swipe);
        menu.a(smsItem);
    }
}
