// Stand-in for the icon font's icons: each icon is a placeholder, one solid square in its own colour.
package com.mikepenz.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.TypedValue;

public enum b {
    faw_file_text(0xFF2196F3),
    faw_lock(0xFFFF9800),
    faw_trash_o(0xFFF44336),
    faw_cog(0xFF607D8B),
    faw_question(0xFF4CAF50);

    private final int color;

    b(int color) {
        this.color = color;
    }

    /** Returns a fresh 24dp solid square in this icon's colour. */
    public Drawable a(Context context) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        ShapeDrawable shape = new ShapeDrawable(new RectShape());
        shape.getPaint().setColor(color);
        shape.setIntrinsicWidth(size);
        shape.setIntrinsicHeight(size);
        return shape;
    }
}
