// Stand-in for the swipe-menu list library's menu creator: fills a row's menu.
package com.baoyz.swipemenulistview;

public interface c {
    void a(a menu);
}
