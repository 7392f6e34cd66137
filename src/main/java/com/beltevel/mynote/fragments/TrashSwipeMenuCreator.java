/*
 * Builds the trash row swipe menu: a clear button first and a restore button second, the same
 * order as cases 0 and 1 in TrashSwipeItemClickListener. Both are 70 dp wide, converted to pixels
 * with the screen's display metrics.
 */
package com.beltevel.mynote.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.beltevel.mynote.R;

final class TrashSwipeMenuCreator implements com.baoyz.swipemenulistview.c {

    final TrashFragment fragment;

    TrashSwipeMenuCreator(TrashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.baoyz.swipemenulistview.a swipeMenu) {

        com.baoyz.swipemenulistview.d deleteItem = new com.baoyz.swipemenulistview.d(fragment.getActivity().getApplicationContext());
        deleteItem.c = new ColorDrawable(Color.rgb(0xFF, 0x55, 0x21));
        DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
        // 70 dip times the screen density, truncated to int; e.g. density 2.0 gives 140 px and
        // density 1.5 gives 105 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, metrics);
        deleteItem.f = width;
        deleteItem.a(R.mipmap.ic_remove_swipe);
        swipeMenu.a(deleteItem);

        com.baoyz.swipemenulistview.d restoreItem = new com.baoyz.swipemenulistview.d(fragment.getActivity().getApplicationContext());
        restoreItem.c = new ColorDrawable(Color.rgb(0x38, 0xC8, 0xE8));
        restoreItem.a(R.mipmap.ic_restore_swipe);
        // Reuses the width computed for the first button so both match.
        restoreItem.f = width;
        swipeMenu.a(restoreItem);
    }
}
