// Stand-in for the swipe-menu list library's menu item: a background, a width and an icon.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class d {
    /** Background. */
    public Drawable c;
    /** Width in px. */
    public int f;
    int icon;

    public d(Context context) {
        // The icon is loaded by the list's own views, so the context is not kept.
    }

    public void a(int iconRes) {
        icon = iconRes;
    }
}
