// Stand-in for the drawer library's drawer: a side panel over the activity's content, opened by
// the toolbar's navigation button and listing the items' rows in order.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class l {
    private final LinearLayout panel;

    l(Activity activity, Toolbar toolbar, List<com.mikepenz.materialdrawer.c.a.b> items, h listener) {
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        panel.setVisibility(View.GONE);
        com.mikepenz.materialdrawer.d.b.a(panel, new ColorDrawable(Color.WHITE));

        LayoutInflater inflater = LayoutInflater.from(activity);
        List<View> clickableRows = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            com.mikepenz.materialdrawer.c.a.b item = items.get(i);
            View row = item.a(inflater, null, panel);
            panel.addView(row);
            if (!item.b()) {
                continue;
            }
            clickableRows.add(row);
            final int position = i;
            row.setOnClickListener(v -> {
                for (View other : clickableRows) {
                    other.setActivated(other == v);
                }
                if (listener != null) {
                    listener.a(position, item);
                }
                a();
            });
        }

        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(panel, new FrameLayout.LayoutParams(dp(activity, 260),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        ShapeDrawable icon = new ShapeDrawable(new RectShape());
        icon.getPaint().setColor(Color.WHITE);
        icon.setIntrinsicWidth(dp(activity, 24));
        icon.setIntrinsicHeight(dp(activity, 24));
        // The navigation icon is a plain white square, where the library shows the animated
        // hamburger toggle.
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(v -> open());
    }

    /** Closes the drawer. */
    public void a() {
        panel.setVisibility(View.GONE);
    }

    /** Says whether the drawer is open. */
    public boolean b() {
        return panel.getVisibility() == View.VISIBLE;
    }

    private void open() {
        // Opening only makes the panel visible at once, unlike the library's drawer, which slides
        // in from the edge of a DrawerLayout with a dimmed scrim and can also be swiped open.
        panel.setVisibility(View.VISIBLE);
        panel.bringToFront();
    }

    private static int dp(Activity activity, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
