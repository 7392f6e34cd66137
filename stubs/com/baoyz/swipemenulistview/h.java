// Stand-in for the swipe-menu list library's menu item click listener.
package com.baoyz.swipemenulistview;

public interface h {
    boolean a(int position, int index);
}
