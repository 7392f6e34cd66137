// Stand-in for the drawer library's divider item: a thin grey line that cannot be clicked.
package com.mikepenz.materialdrawer.c;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * This stub builds a new line view on every call and ignores convertView, unlike the library's
 * divider, which reuses a view passed back in.
 */
public class b implements com.mikepenz.materialdrawer.c.a.b {
    @Override
    public int a() {
        return -1;
    }

    @Override
    public View a(LayoutInflater inflater, View convertView, ViewGroup parent) {
        View line = new View(inflater.getContext());
        line.setBackgroundColor(Color.LTGRAY);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                inflater.getContext().getResources().getDisplayMetrics());
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return line;
    }

    @Override
    public String c() {
        return "DIVIDER";
    }

    @Override
    public boolean b() {
        return false;
    }
}
