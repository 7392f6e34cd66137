// Stand-in for the swipe-menu list library's menu: the items of one row's menu, in order.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class a {
    final List<d> items = new ArrayList<>();

    public void a(d item) {
        items.add(item);
    }
}
