// Stand-in for the drawer library's primary item: a row showing a name and an icon.
package com.mikepenz.materialdrawer.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * This stub builds a new TextView row on every call and ignores convertView, unlike the library's
 * primary item, which reuses a view passed back in; here the name and icon share that single
 * TextView, with the icon set as its left compound drawable.
 */
public class d implements com.mikepenz.materialdrawer.c.a.b {
    private static final int TEXT_COLOR = 0xDE000000;
    private static final int SELECTED_COLOR = 0xFF3F51B5;

    /** Name string resource id. */
    public int h;
    /** Icon. */
    public com.mikepenz.b.a.b d;
    /** Identifier. */
    public int a;

    @Override
    public int a() {
        return a;
    }

    @Override
    public View a(LayoutInflater inflater, View convertView, ViewGroup parent) {
        Context context = inflater.getContext();
        TextView row = new TextView(context);
        row.setText(context.getString(h));
        row.setTextColor(com.mikepenz.materialdrawer.d.b.a(TEXT_COLOR, SELECTED_COLOR));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(com.mikepenz.materialdrawer.d.b.a(context));
        row.setPadding(dp(context, 16), 0, dp(context, 16), 0);

        Drawable icon = new com.mikepenz.materialdrawer.d.a(this.d.a(context), SELECTED_COLOR);
        icon.setBounds(0, 0, dp(context, 24), dp(context, 24));
        row.setCompoundDrawables(icon, null, null, null);
        row.setCompoundDrawablePadding(dp(context, 32));
        return row;
    }

    @Override
    public String c() {
        return "PRIMARY_ITEM";
    }

    @Override
    public boolean b() {
        return true;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
