// Stand-in for the floating action button library's list scroll listener: hides the button while
// the list scrolls down and shows it again when the list scrolls up.
package com.melnykov.fab;

import android.view.View;
import android.widget.AbsListView;

public class d implements AbsListView.OnScrollListener {
    /** The list. */
    public AbsListView a;
    /** The scroll distance that counts as a move. */
    public int b;
    /** A further listener, called when not null. */
    public AbsListView.OnScrollListener c;

    private final FloatingActionButton button;
    private int lastFirst;
    private int lastTop;
    private int moved;

    public d(FloatingActionButton button, byte unused) {
        this.button = button;
    }

    /** Forgets the remembered scroll position. */
    public static void a(d listener) {
        listener.lastFirst = -1;
        listener.lastTop = 0;
        listener.moved = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (c != null) {
            c.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (c != null) {
            c.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        View first = view.getChildAt(0);
        int top = first == null ? 0 : first.getTop();
        if (lastFirst >= 0) {
            if (firstVisibleItem == lastFirst) {
                moved += lastTop - top;
            } else {
                moved = firstVisibleItem > lastFirst ? b + 1 : -b - 1;
            }
            if (moved > b) {
                // This stub hides the button by making it invisible at once, and line-free showing
                // below does the same in reverse, unlike the library, which slides the button off
                // and back on screen with an animation.
                button.setVisibility(View.INVISIBLE);
                moved = 0;
            } else if (moved < -b) {
                button.setVisibility(View.VISIBLE);
                moved = 0;
            }
        }
        lastFirst = firstVisibleItem;
        lastTop = top;
    }
}
